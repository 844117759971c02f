/*
 * Handles a tap on a OneSignal notification by starting MainActivity from the renraLin context.
 * notificationOpened reads the "Link" string from the payload's additional data and picks one of
 * two launch helpers. One helper forwards the link as an intent extra and the other sends no
 * extra; both add the same flags.
 */
package com.renralin.pushs

import android.content.Intent

import com.renralin.RenraLin
import com.renralin.mvvm.main.MainActivity
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class NotificationOpenedHandler(
    val renraLin: RenraLin
) : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult) {
        val actionData = result.notification?.payload?.additionalData

        val isAppInFocus = result.notification?.isAppInFocus

        var path = ""

        try {
            // A null notification, payload or data object gives "" through the Elvis operator. An
            // exception from the lookup leaves path at its starting "", so both cases lead to the
            // plain launch.
            path = actionData?.getString("Link") ?: ""
        } catch (e: Exception) {
            // a missing "Link" key just opens the main screen
        }

        if (path.isNotEmpty())
            startMainActivity(path)
        else
            startMainActivity()
    }

    private fun startMainActivity(path: String) {
        if (path.isEmpty()) return

        val intent = Intent(renraLin, MainActivity::class.java)

        // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking another
        // one. NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intent.putExtra("Link", path)
        renraLin.startActivity(intent)
    }

    private fun startMainActivity() {
        val intent = Intent(renraLin, MainActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        renraLin.startActivity(intent)
    }

}
