/*
 * Serializable list of sessions, timestamped in epoch milliseconds at creation unless given.
 */
package com.wellaza.pinch.core.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class SessionDto<T>(
    val sessions: List<T> = ArrayList(),
    val timestamp: Long = System.currentTimeMillis()
)
