package com.wellaza.pinch.core.model

import android.content.pm.PackageManager
import com.wellaza.pinch.core.api.ApiClient

/**
 * A kind of collection; each is switched on and off by Pinch.start/stop with its provider.
 */
enum class Capability(private val feature: String) {
    LOCATION(PackageManager.FEATURE_LOCATION),
    BLUETOOTH(PackageManager.FEATURE_BLUETOOTH_LE),
    MOTION(PackageManager.FEATURE_SENSOR_ACCELEROMETER);

    fun isSupported() = ApiClient.instance.appContext().packageManager.hasSystemFeature(feature)

    companion object {
        fun anyActive() = values().any { ApiClient.instance.isActive(it) }
    }
}
