/*
 * Every field is nullable and defaults to null, so callers may supply any subset of them.
 */
package com.renralin.model

data class Privacy(
    val PrivacyUrl: String? = null,
    val TermsAndConditionsUrl: String? = null,
    val PrivacySettingsUrl: String? = null,
    var Version: String? = null,
    val TermsText: String? = null,
    val TermsPrefix: String? = null,
    val OffersText: String? = null,
    val ButtonText: String? = null,
    val Parking: ParkingPrivacy? = null,
)
