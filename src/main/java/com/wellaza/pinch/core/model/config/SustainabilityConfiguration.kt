/*
 * Serializable holder for an optional sustainability data URL, null when unset.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SustainabilityConfiguration(
    val dataUrl: String? = null,
)
