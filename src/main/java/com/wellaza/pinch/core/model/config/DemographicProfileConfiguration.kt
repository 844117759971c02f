/*
 * Serializable holder for one optional URL, defaulting to null when the key is absent.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
public data class DemographicProfileConfiguration(
    val url: String? = null,
)
