/*
 * Serializable record of battery voltage, temperature and timestamp, built from a TelemetryEvent
 * through the companion factory.
 */
package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.core.model.TelemetryEvent
import kotlinx.serialization.Serializable

@Serializable
data class TelemetryEventDto(
    val batteryMilliVolts: Int,
    val temperature: Float,
    val timestamp: Long,
) {
    companion object {
        /**
         * Copies each value directly, so millivolts and timestamp units carry over without
         * conversion.
         */
        fun from(telemetryEvent: TelemetryEvent): TelemetryEventDto {
            return TelemetryEventDto(
                batteryMilliVolts = telemetryEvent.batteryMilliVolts,
                temperature = telemetryEvent.temperature,
                timestamp = telemetryEvent.timestamp
            )
        }
    }
}
