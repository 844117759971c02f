package com.wellaza.pinch.core.model.config

import android.os.Build
import kotlinx.serialization.Serializable

/**
 * Configuration for location sending strategies.
 *
 * @property enabled Whether location sending is enabled, or null if not set
 * @property url URL for location data
 * @property updateIntervalMillis Interval in milliseconds for location updates; the default depends on the Android version
 * @property fastestUpdateIntervalMillis Fastest interval in milliseconds for location updates; the default depends on the Android version
 * @property maxWaitTimeMillis Maximum time in milliseconds to batch location updates; the default depends on the Android version
 * @property priority Location priority
 * @property sendLive Whether locations are sent live
 * @property singleShotIntervalMillis Interval in milliseconds for single-shot location requests
 */
@Serializable
data class LocationConfiguration(
    val enabled: Boolean? = null,
    val url: String? = null,
    val updateIntervalMillis: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 10_000 else 3_600_000,
    val fastestUpdateIntervalMillis: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 5_000 else 5 * 60_000,
    val maxWaitTimeMillis: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 30_000 else 3 * 3600_000,
    val priority: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 100 else 102,
    val sendLive: Boolean = false,
    val singleShotIntervalMillis: Long = 1 * 5400_000
)
