package com.wellaza.pinch.core.service

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.wellaza.pinch.core.api.ApiClient

class FeatureGate {
    /** The configuration may switch the whole SDK off. */
    fun isAllowed(): Boolean = RemoteConfig.instance.getConfig().sdkEnabled

    /** The user has restricted the app's background work (Android 9+). */
    fun isRestricted(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
        (ApiClient.instance.appContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isBackgroundRestricted

    companion object {
        val instance = FeatureGate()
    }
}
