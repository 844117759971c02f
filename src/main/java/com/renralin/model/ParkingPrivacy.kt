/*
 * Three optional strings, each defaulting to null, so any subset may be supplied.
 */
package com.renralin.model

data class ParkingPrivacy(val ParkingText: String? = null, val ParkingLinkText: String? = null, val ParkingLink: String? = null)
