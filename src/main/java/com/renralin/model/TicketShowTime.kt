/*
 * Describes one ticket category for a show time, with price, seating, payment types and
 * surcharges, and implements ListForAdapter through the overridden type.
 */
package com.renralin.model

/**
 * Every parameter has a default, so an instance can be built with no arguments; number, Price and
 * GroupTickets are var, with Price and GroupTickets null by default.
 */
data class TicketShowTime(
    val CategoryId: Int = 0,
    val Name: String = "",
    val PrintName: String = "",
    val PriceDouble: Double = 0.0,
    val SeatingCategory: String = "",
    val WebUrl: String = "",
    val SeatingCategoryId: String = "",
    val NumberOfSeats: Int = 0,
    val PaymentTypes: List<PaymentType> = listOf(),
    val Surcharges: List<Surcharge> = listOf(),
    val Warning: String = "",
    var number: Int = 0,
    var Price: Float? = null,
    var GroupTickets: GroupTickets? = null,
    override val type: Int = 0
): ListForAdapter
