/*
 * Serializable record of one timestamp, temperature and battery millivolt sample, with
 * hand-written equality, hash and string forms. The companion factory builds instances from a
 * BatteryReading, converting its raw timestamp through TimeUtils.
 */
package com.wellaza.pinch.core.model

import com.wellaza.pinch.core.sensor.battery.model.BatteryReading
import com.wellaza.pinch.core.util.TimeUtils
import kotlinx.serialization.Serializable

@Serializable
class TelemetryEvent(
    val timestamp: Long = 0L,
    val temperature: Float = -128f,
    val batteryMilliVolts: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryEvent) return false

        if (timestamp != other.timestamp) return false
        // Comparing with compareTo makes NaN equal to NaN and tells -0f from 0f, which keeps
        // equality consistent with Float.hashCode below.
        if (temperature.compareTo(other.temperature) != 0) return false
        if (batteryMilliVolts != other.batteryMilliVolts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + batteryMilliVolts
        return result
    }

    override fun toString(): String {
        return "TelemetryEvent(timestamp=$timestamp, temperature=$temperature, batteryMilliVolts=$batteryMilliVolts)"
    }

    companion object {
        /**
         * A null reading yields null instead of an event built from the defaults.
         */
        fun fromReading(batteryTemperatureReading: BatteryReading?): TelemetryEvent? {
            return if (batteryTemperatureReading != null) {
                TelemetryEvent(
                    TimeUtils.Companion.convertTimestamp(
                        batteryTemperatureReading.rawTimestamp
                    ),
                    batteryTemperatureReading.temperature,
                    batteryTemperatureReading.batteryMilliVolts
                )
            } else null
        }
    }
}
