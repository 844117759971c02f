/*
 * A serializable snapshot of one beacon event, built by the companion's factory, which copies each
 * event field directly and converts only the optional location into its own DTO.
 */
package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.core.model.BeaconEvent
import kotlinx.serialization.Serializable

@Serializable
data class BeaconLiveDto(
    val uuid: String,
    val major: Int?,
    val minor: Int?,
    val mac: String,
    val rssi: Int,
    val timestamp: Long,
    val location: LocationEventDto?,
    val calibratedPower: Int?
) {
    companion object {
        /**
         * aggregateLocation only matters when the event has a location: it is passed unchanged to
         * LocationEventDto.from, and a null location stays null without that call.
         */
        fun from(beaconEvent: BeaconEvent, aggregateLocation: Boolean = true): BeaconLiveDto {
            return BeaconLiveDto(
                uuid = beaconEvent.uuid,
                major = beaconEvent.major,
                minor = beaconEvent.minor,
                mac = beaconEvent.macAddress,
                rssi = beaconEvent.rssi,
                timestamp = beaconEvent.timestamp,
                location = beaconEvent.location?.let { LocationEventDto.from(it, aggregateLocation) },
                calibratedPower = beaconEvent.calibratedPower
            )
        }
    }
}
