/*
 * Serializable upload settings whose defaults fill any field absent when decoded.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class UploadConfiguration(
    val cellIntervalMillis: Long = 2 * 60 * 60 * 1000,
    val wifiIntervalMillis: Long = 60 * 60 * 1000,
    val maxEvents: Int = 1000,
    val uploadOnLaunch: Boolean = true,
)
