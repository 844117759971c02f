/*
 * Bundles ticket categories with advertisement and e-commerce data; the seat map flag is true
 * unless the caller passes false.
 */
package com.renralin.model

data class TicketsCategoriesPurchase(
    val Advertisement: Advertisement,
    val Categories: List<TicketShowTime>,
    val ECommerce: ECommerce,
    val ShowSeatMap: Boolean = true,
)
