package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class BeaconConfiguration(
    val enabled: Boolean? = null,
    val url: String? = null,
    val scanPeriodMillis: Long = 5000,
    val scanBetweenPeriodMillis: Long = 60000,
    val priorityScanPeriodMillis: Long = 5000,
    var priorityScanBetweenPeriodMillis: Long = 2000,
    val default: BeaconBaseConfiguration = BeaconBaseConfiguration(),
    val hardwareFilters: List<BeaconHardwareFilterConfiguration> =
        arrayListOf(BeaconHardwareFilterConfiguration()),
    val overrides: HashMap<String, BeaconBaseConfiguration> = hashMapOf()
) {
    /**
     * Method to check if minor is a valid beacon based on the first hardware filter
     *
     * @param minor minor int
     * @return true if valid, false otherwise
     */
    fun isMinorValid(minor: Int?): Boolean {
        // A null minor is rejected even when the filter has no minor.
        if (minor === null) {
            return false
        }

        // hardwareFilters must not be empty, because first() throws on an empty list. Only the
        // first filter is consulted.
        hardwareFilters
            .first()
            .let {
                // A filter without a minor accepts every non-null minor.
                if (it.minor === null) {
                    return true
                }

                if (it.minor == minor) {
                    return true
                }

                return false
            }
    }

    /**
     * Method to check if scanLocationSettings for a minor value is set
     */
    fun shouldScanLocation(minor: Int): Boolean {
        // Overrides are keyed by the minor's decimal string, so minor 12 looks up "12". A missing
        // key falls back to default.
        val beaconConfig = overrides[minor.toString()] ?: default
        return beaconConfig.scanLocation
    }

    /**
     * Method to check if sendLiveSettings for a minor value is set
     */
    fun shouldSendLive(minor: Int): Boolean {
        val beaconConfig = overrides[minor.toString()] ?: default
        return beaconConfig.sendLive
    }
}
