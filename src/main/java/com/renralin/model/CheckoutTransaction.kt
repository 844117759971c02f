/*
 * Carries one checkout as a data class: ids, prices, payment sources, contact details and show
 * information, with equals and copy covering every constructor property.
 */
package com.renralin.model

data class CheckoutTransaction(val TransactionId: String,
                               val Screen: String,
                               val Cinema: String,
                               val TotalPrice: Float,
                               val UnpaidPrice: Float,
                               val GiftCards: List<Giftcard>,
                               val CreditCard: String? = null,
                               val CreditCardType: String? = null,
                               var Email: String,
                               var Phone: String,
                               val Tickets: String,
                               var SeatsInfo: SeatsInfo,
                               val TerminalUrl: String,
                               val UserHasBoughtTickets: String,
                               val SavedGiftcards: List<SavedGiftcard>,
                               val Categories: List<Category>?,
                               val IsShowGiftcardsPayment: Boolean,
                               val DefaultPayment: String,
                               val Notes: String,
                               val MovieTitle: String,
                               val StartTime: String,
                               val ShowId: Long)
