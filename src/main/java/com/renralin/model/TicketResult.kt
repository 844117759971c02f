/*
 * Holds one ticket transaction as a data class: show, cinema, screen, prices, payment and card
 * details, and optional categories.
 */
package com.renralin.model

/**
 * TotalPrice is the only var, so it can change after construction; Categories defaults to null,
 * not an empty list.
 */
data class TicketResult(
    val Url: String,
    val ShowId: Int,
    val TransactionId: String,
    val Screen: String,
    val Cinema: String,
    var TotalPrice: Float,
    val UnpaidPrice: Float,
    val DefaultPayment: String,
    val StartTime: String,
    val Notes: String,
    val Tickets: String,
    val MovieTitle: String,
    val CreditCard: String,
    val CreditCardType: String,
    val Categories: List<Category>? = null,
    val IsShowGiftcardsPayment: Boolean
)
