/*
 * Four required fields; being a plain class, instances compare by identity.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
class ScheduleTimeConfiguration(
    val from: String,
    val to: String,
    val type: Int,
    val sdkEnabled: Boolean
)
