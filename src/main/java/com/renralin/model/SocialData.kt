/*
 * Images and Time must be supplied; EntityId and EntityType default to -1 when omitted.
 */
package com.renralin.model

data class SocialData(
    val Title: String="",
    val Subtitle: String="",
    val Reason: String="",
    val Images: List<TrendingImage>,
    val Time: String,
    val EntityId: String="-1",
    val EntityType: Int=-1
)
