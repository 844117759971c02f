/*
 * Serializable holder for one optional URL; a missing key decodes to null.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
public data class CustomEventConfiguration(
    val url: String? = null,
)
