/*
 * Serializable record of one beacon session, started from a single BeaconEvent; duration and the
 * mutable events list can change after creation.
 */
package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.core.model.BeaconEvent
import kotlinx.serialization.Serializable

@Serializable
data class BeaconSessionDto(
    val timestamp: Long,
    val uuid: String,
    val major: Int?,
    val minor: Int?,
    val mac: String,
    var duration: Long? = 0,
    val events: MutableList<BeaconEventDto> = mutableListOf()
) {
    companion object {
        /**
         * Copies timestamp, uuid, major, minor and macAddress, so each new session has duration 0
         * and a fresh empty events list.
         */
        fun startWith(beaconEvent: BeaconEvent): BeaconSessionDto =
            with(beaconEvent) { BeaconSessionDto(timestamp, uuid, major, minor, macAddress) }
    }
}
