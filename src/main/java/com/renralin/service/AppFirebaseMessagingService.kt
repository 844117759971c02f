/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is stored locally and, when a Mars
 * token is already saved, registered with the Mars server on a background coroutine; the server's
 * answer is kept as a validity flag. A message that carries a notification payload is shown as a
 * notification that opens MainActivity. Dependencies come from a Dagger component built in
 * onCreate, which must run before either callback touches the lateinit fields.
 */
package com.renralin.service

import android.content.Intent
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renralin.R
import com.renralin.di.app.DaggerAppComponent
import com.renralin.extentions.Result
import com.renralin.helpers.NotificationHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.usecases.GetFcmTokenUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var getFcmTokenUseCase: GetFcmTokenUseCase

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var pureHelper: PureHelper

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The new token is stored locally in every case, whether the server registration below
        // runs, fails or is skipped.
        sharedPreferencesHelper.saveFCMToken(newToken)
        pureHelper.updateToken()

        val marsToken = sharedPreferencesHelper.getMarsToken()
        // Without a saved Mars token no request is sent, and the else branch marks the token as
        // not valid on the server at once.
        if (!marsToken.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                val url = "/api/RegisterFcmDeviceToken?fcmToken=$newToken"
                val params = getFcmTokenUseCase.Params(
                    if (!url.startsWith("http")) remoteConfigHelper.MarsConfig().marsUrl + url else url)
                val result = getFcmTokenUseCase(params)
                if (result is Result.Ok) {
                    // A null value inside an Ok result counts as false, just as any result that is
                    // not Ok does.
                    sharedPreferencesHelper.saveFCMTokenValidOnServer(result.value ?: false)
                } else {
                    sharedPreferencesHelper.saveFCMTokenValidOnServer(false)
                }

                // update status
                permissionHelper.updatePermissions()
            }
        } else {
            sharedPreferencesHelper.saveFCMTokenValidOnServer(false)
        }

        Log.e("onNewToken", "token refreshed")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("onMessageReceived", remoteMessage.toString())
        // Only messages with a notification payload are shown, and data-only messages are just
        // logged. A missing title falls back to the app name and a missing body to an empty
        // string. The data entry url travels as the openNotificationLink extra and is empty when
        // absent.
        remoteMessage.notification?.let {
            NotificationHelper.notify(
                applicationContext,
                NotificationHelper.CHANNEL_1,
                0,
                R.drawable.icon_notifiction,
                it.title ?: this.getString(R.string.app_name),
                it.body ?: "",
                Intent(applicationContext, MainActivity::class.java)
                    .putExtra("openNotificationLink", remoteMessage.data["url"] ?: "")
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Builds an app component and injects the fields; until this runs, reading any of them
        // throws UninitializedPropertyAccessException.
        DaggerAppComponent
            .builder()
            .application(this.application)
            .build()
            .inject(this)
    }

}
