/*
 * Serializable settings with an enabled flag that is null when absent.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ActivityTransitionConfiguration(
    val enabled: Boolean? = null,
)
