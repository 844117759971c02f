/*
 * Pairs a list of YourTickets with one required Advertisement; both fields are read-only.
 */
package com.renralin.model

data class MyTickets(
    val Tickets: List<YourTickets>,
    val Advertisement: Advertisement
)
