/*
 * Read-only record of one showing: ticketing, provider id, 3D flag, names, notes, ticket link,
 * time, type, logo and availability; every field must be supplied.
 */
package com.renralin.model

data class Showtim(
    val Ticketing: String,
    val ProviderId: Long,
    val is3d: Boolean,
    val Name: String,
    val Notes: String,
    val Description: String,
    val TicketLink: String,
    val Time: String,
    val Type: String,
    val Logo: String,
    val Updated: String,
    val AvailableTickets: String,
    val AvailShowIdableTickets: Long
)
