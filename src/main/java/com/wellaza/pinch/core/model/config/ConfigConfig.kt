/*
 * Serializable settings whose defaults disable updating on launch and set log level zero; kotlinx
 * decoding falls back to these defaults for absent fields, and both intervals are in milliseconds.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ConfigConfig(
    val updateOnLaunch: Boolean = false,
    val updateIntervalMillis: Long = 3600000L, // 1 hour
    val resurrectionIntervalMillis: Long = 7200000L, // 2 hours
    val logLevel: Int = 0
)
