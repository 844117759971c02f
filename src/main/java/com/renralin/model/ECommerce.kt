/*
 * Immutable purchase record for a movie screening, holding titles, picture, cinema, screen, start
 * time, transaction id, Amount and DxTicket entries.
 */
package com.renralin.model

data class ECommerce(
    val MovieId: Long,
    val Title: String,
    val OriginalTitle: String,
    val Picture: String,
    val Subtitle: String,
    val Cinema: String,
    val Screen: String,
    val StartTime: String,
    val TransactionId: String,
    val Amount: Double,
    val Tickets: List<DxTicket>
)
