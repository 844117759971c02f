/*
 * Immutable data holder in which every field is required except ImageUrl, which defaults to null.
 */
package com.renralin.model

data class AppStartAd (
    val Type: Int,
    val Service: String,
    val ExternalId: String,
    val Width: Int,
    val Height: Int,
    val Place: String,
    val AverageColor: String,
    val ImageUrl: String? = null,
    val Analytics: Analytics
)
