/*
 * Represents one beacon sighting built from a scanned packet and marked serializable. The
 * companion factory turns a BeaconPacket into an event, converting its timestamp and attaching the
 * last known location only when remote config asks for it for that minor. Equality, hashing and
 * toString use only the constructor values, leaving id, provider and telemetry out.
 */
package com.wellaza.pinch.core.model

import com.wellaza.pinch.core.scan.beacon.packet.BeaconPacket
import com.wellaza.pinch.core.permission.PermissionState
import com.wellaza.pinch.core.service.RemoteConfig
import com.wellaza.pinch.core.util.TimeUtils
import kotlinx.serialization.Serializable

@Serializable
class BeaconEvent(
    val uuid: String,
    val major: Int,
    val minor: Int,
    val macAddress: String,
    val rssi: Int,
    val timestamp: Long,
    val calibratedPower: Int? = null,
    val location: LocationEvent? = null
) {

    /**
     * Mutable and outside equals and hashCode, so changing id never changes how events compare.
     */
    var id: Long = 0
    var provider: String = "DATABASE"
    var telemetry: TelemetryEvent? = null

    companion object {

        // Packets without both major and minor yield no event
        fun fromBeaconPacket(beaconPacket: BeaconPacket): BeaconEvent? {
            // Both values are checked for null first, so the later toInt calls cannot fail on a
            // missing major or minor.
            if (beaconPacket.minor != null && beaconPacket.major != null) {
                // Remote config decides per minor whether to attach the last known location.
                val scanLocation = RemoteConfig.getInstance().getConfig().beacon.shouldScanLocation(beaconPacket.minor)

                return BeaconEvent(
                    beaconPacket.uuid.toString(),
                    beaconPacket.major.toInt(),
                    beaconPacket.minor.toInt(),
                    beaconPacket.macAddress,
                    beaconPacket.rssi,
                    TimeUtils.convertTimestamp(beaconPacket.timestamp),
                    beaconPacket.calibratedPower,
                    if (scanLocation) PermissionState.getInstance().getLastLocation() else null
                )
            }
            return null
        }
    }


    /**
     * Two events with different id, provider or telemetry still compare equal if every constructor
     * value matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeaconEvent) return false

        if (uuid != other.uuid) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (macAddress != other.macAddress) return false
        if (rssi != other.rssi) return false
        if (timestamp != other.timestamp) return false
        if (calibratedPower != other.calibratedPower) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Mixes the same fields as equals with multiplier 31, and a null field counts as 0, so equal
     * events always hash alike.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + rssi
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (calibratedPower?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeaconEvent(uuid=$uuid, major=$major, minor=$minor, macAddress=$macAddress, rssi=$rssi, timestamp=$timestamp, calibratedPower=$calibratedPower, location=$location)"
    }


}
