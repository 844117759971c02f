/*
 * Serializable snapshot of a DemographicProfile, holding only plain numbers: timestamp, birth year
 * and gender as an Int.
 */
package com.wellaza.pinch.core.model.dto

import com.wellaza.pinch.common.model.DemographicProfile
import kotlinx.serialization.Serializable

@Serializable
class DemographicProfileDto(
    val timestamp: Long,
    val birthYear: Int,
    val gender: Int
) {
    companion object {
        /**
         * Copies timestamp and birthYear unchanged and stores gender as its numericValue.
         */
        fun from(demographicProfile: DemographicProfile)
                = with(demographicProfile) { DemographicProfileDto(timestamp, birthYear, gender.numericValue) }
    }
}
