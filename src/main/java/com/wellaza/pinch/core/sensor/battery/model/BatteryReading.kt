package com.wellaza.pinch.core.sensor.battery.model

/**
 * A beacon's battery telemetry; rawTimestamp is in nanoseconds since boot.
 */
data class BatteryReading(
    val rawTimestamp: Long,
    val temperature: Float,
    val batteryMilliVolts: Int
)
