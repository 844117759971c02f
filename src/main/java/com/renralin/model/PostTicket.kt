/*
 * Ticket request defaulting to show 0, null width and height, no seats, minimum tickets enabled.
 */
package com.renralin.model

data class PostTicket(
    var showId: Long = 0,
    var width: Int? = null,
    var height: Int? = null,
    var seats: List<Seats> = mutableListOf(),
    var isEnableMinimumTickets: Boolean = true
)
