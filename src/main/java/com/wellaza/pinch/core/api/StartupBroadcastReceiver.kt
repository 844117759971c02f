package com.wellaza.pinch.core.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.wellaza.pinch.core.util.Logger

/**
 * Broadcast receiver that triggers a sync when a broadcast is received.
 */
class StartupBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.instance.info("SBR", "Received ${intent?.action}", emptyArray())

        // Any broadcast triggers a sync whatever its action; a null intent only changes the log
        // text.
        ApiClient.instance.sync()
    }
}
