/*
 * Serializable settings with an enabled flag, false by default, and an optional url.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AppMetricConfiguration(
    val enabled: Boolean = false,
    val url: String? = null,
)
