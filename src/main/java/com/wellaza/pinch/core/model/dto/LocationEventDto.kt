package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.core.model.LocationEvent
import kotlinx.serialization.Serializable

@Serializable
data class LocationEventDto(
    val latitude: Double,
    val longitude: Double,
    val hacc: Float,
    val vacc: Float?,
    val timestamp: Long,
    val permission: Int
) {
    companion object {
        /**
         * aggregateLocation asks for the server's aggregated location id; no aggregated locations
         * are ever stored here (their server is unknown), so the fix goes as it is.
         */
        fun from(locationEvent: LocationEvent, aggregateLocation: Boolean = true) = with(locationEvent) {
            LocationEventDto(latitude, longitude, hacc, vacc, timestamp, permission)
        }
    }
}
