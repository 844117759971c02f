/*
 * Wraps a list of LogEvent values in one serializable object under an events key.
 */
package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.core.model.LogEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class LogEventDto(
    val events: List<LogEvent>
)
