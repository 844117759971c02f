package com.wellaza.pinch.core.scan.beacon.packet

import java.util.UUID

/**
 * One received iBeacon advertisement; timestamp is in nanoseconds since boot, as scan results
 * give it.
 */
data class BeaconPacket(
    val uuid: UUID,
    val major: Int?,
    val minor: Int?,
    val macAddress: String,
    val rssi: Int,
    val timestamp: Long,
    val calibratedPower: Int?
)
