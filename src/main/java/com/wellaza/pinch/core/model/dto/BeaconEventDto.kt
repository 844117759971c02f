/*
 * Converts domain beacon events into serializable DTOs, one at a time or as a list, and hands
 * nested location and telemetry conversion to their own DTO factories.
 */
package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.core.model.BeaconEvent
import kotlinx.serialization.Serializable

/**
 * Beacon event data transfer object
 * Contains beacon RSSI, location, telemetry
 */
@Serializable
data class BeaconEventDto(
    val timestamp: Long,
    val distance: Double?,
    val rssi: Int,
    val location: LocationEventDto?,
    val telemetry: TelemetryEventDto?,
    val calibratedPower: Int?,
    val macAddress: String,
) {
    companion object {
        fun from(
            beaconEvent: BeaconEvent,
            includeLocationId: Boolean = true
        ): BeaconEventDto {
            // Distance is always emitted as null; a missing location or telemetry stays null
            // instead of being converted, and includeLocationId is passed only to the location
            // factory.
            return BeaconEventDto(
                timestamp = beaconEvent.timestamp,
                distance = null,
                rssi = beaconEvent.rssi,
                location = beaconEvent.location?.let { LocationEventDto.from(it, includeLocationId) },
                telemetry = beaconEvent.telemetry?.let { TelemetryEventDto.from(it) },
                calibratedPower = beaconEvent.calibratedPower,
                macAddress = beaconEvent.macAddress,
            )
        }

        /**
         * Maps each event through the single-event factory with the same flag, keeping order; an
         * empty list yields an empty list.
         */
        fun from(
            beaconEvents: List<BeaconEvent>,
            includeLocationId: Boolean = true
        ): List<BeaconEventDto> = beaconEvents.map { from(it, includeLocationId) }
    }
}
