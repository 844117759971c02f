/*
 * Holds one activity session's timestamp, activity id, duration and location events for kotlinx
 * serialization.
 */
package com.wellaza.pinch.core.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivitySessionDto(
    val timestamp:  Long,
    val activityId: Int,
    val duration:   Long,
    val events:     List<LocationEventDto>
)
