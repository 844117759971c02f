/*
 * Holds the root settings tree decoded from JSON, with one nested section per feature. Every
 * property has a default, so kotlinx.serialization fills in any key missing from the payload. An
 * empty object therefore decodes to an enabled SDK with all sections at their own defaults. Only
 * schedules is nullable, and it defaults to null rather than an empty list.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Configuration(
    @SerialName("enabled")
    val sdkEnabled: Boolean = true,
    @SerialName("config")
    val configConfig: ConfigConfig = ConfigConfig(),

    val upload: UploadConfiguration = UploadConfiguration(),
    val location: LocationConfiguration = LocationConfiguration(),

    val beacon: BeaconConfiguration = BeaconConfiguration(),
    val appMetric: AppMetricConfiguration = AppMetricConfiguration(),

    val wifi: WifiConfiguration = WifiConfiguration(),
    val activityTransition: ActivityTransitionConfiguration = ActivityTransitionConfiguration(),
    @SerialName("locationAggregation")
    val aggregation: LocationAggregationConfiguration = LocationAggregationConfiguration(),

    val demographicProfile: DemographicProfileConfiguration = DemographicProfileConfiguration(),

    // Custom Event Configuration
    val customEvent: CustomEventConfiguration = CustomEventConfiguration(),

    // Schedule Configuration
    val schedules: List<ScheduleTimeConfiguration>? = null,

    // Privacy Configuration
    @SerialName("privacy")
    val privacyConfig: PrivacyConfiguration = PrivacyConfiguration(),

    // Sustainability Configuration
    @SerialName("sustainability")
    val sustainabilityConfig: SustainabilityConfiguration = SustainabilityConfiguration()
)
