/*
 * Holds a birth year and gender for ApiClient's sendDemographicProfile.
 */
package com.wellaza.pinch.common.model

data class DemographicProfile(
    val birthYear: Int,
    val gender: Gender
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy gets a fresh
     * creation time.
     */
    val timestamp = System.currentTimeMillis()

    enum class Gender(val numericValue: Int) {
        UNKNOWN(0),
        MALE(1),
        FEMALE(2)
    }
}
