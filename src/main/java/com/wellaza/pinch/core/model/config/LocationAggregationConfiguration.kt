package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

/**
 * Configuration of the aggregated location network requests.
 *
 * @property enabled Update current device location with aggregated server locations.
 * @property url Overrides aggregated locations base server URL.
 * @property geoEnabled Enable geo-location requests.
 * @property geoPrecision Aggregated location precision.
 * @property purgeDays Delete aggregated server locations that didn't receive location updates in this
 * number of days.
 * @property purgePeriodMillis Purge maintenance period in milliseconds (7 days by default).
 */
@Serializable
data class LocationAggregationConfiguration(
    val enabled: Boolean = true,
    val url: String? = null,
    val geoEnabled: Boolean = true,
    val geoPrecision: Int = 4,
    val purgeDays: Long = 7L,
    val purgePeriodMillis: Long = 604800000L,
)
