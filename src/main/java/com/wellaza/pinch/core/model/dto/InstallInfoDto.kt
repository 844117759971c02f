/*
 * Mutable, serializable record of device and install details: locale, hardware, permission,
 * consent and sensor codes, and a messaging id.
 */
package com.wellaza.pinch.core.model.dto

import kotlinx.serialization.Serializable

/**
 * Decoding without timestamp uses the clock time at decode, and a missing productionMode becomes
 * true.
 */
@Serializable
data class InstallInfoDto (
        var locale: String? = null,
        var manufacturer: String? = null,
        var model: String? = null,
        var permissions:List<Int>? = null,
        var consents:List<Int>? = null,
        var sensorStates:List<Int>? = null,
        var messagingId:String? = null,
        var productionMode: Boolean = true,
        var timestamp: Long = System.currentTimeMillis()
)
