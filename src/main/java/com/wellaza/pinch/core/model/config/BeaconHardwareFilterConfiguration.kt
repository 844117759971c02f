/*
 * Serializable settings with a preset UUID and optional major, minor and namespace values; every
 * field has a default, so decoding accepts input that omits any of them.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class BeaconHardwareFilterConfiguration(
    val uuid: String = "55FF336E-DF4B-46C5-A49D-7403A537A108",
    val major: Int? = null,
    val minor: Int? = null,
    val namespaceId: String? = null
)
