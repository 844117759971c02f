/*
 * Holds beacon settings that kotlinx.serialization fills with these defaults when a field is
 * missing.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

/**
 * The duplicate period default of 60000 milliseconds is 60 seconds.
 */
@Serializable
data class BeaconBaseConfiguration(
    val foregroundService: Boolean = false,
    val duplicatePeriodMillis: Long = 60000L,
    val sendLive: Boolean = false,
    val scanLocation: Boolean = false
)
