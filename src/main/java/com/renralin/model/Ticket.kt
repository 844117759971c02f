/*
 * Ticket must be supplied and can be reassigned; the advertisement and commerce fields are
 * nullable and read-only.
 */
package com.renralin.model

data class Ticket(
    val Advertisement: Advertisement? = null,
    var Ticket: YourTickets,
    val ECommerce: ECommerce? = null
)
