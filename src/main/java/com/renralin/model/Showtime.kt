/*
 * Read-only record of a show's ticketing, id, seatmap URL, time, notes and expiry.
 */
package com.renralin.model

data class Showtime(
    val Ticketing: String,
    val ShowId: Long,
    val SeatmapUrl: String,
    val Time: String,
    val Notes: String,
    val IsExpired: Boolean
)
