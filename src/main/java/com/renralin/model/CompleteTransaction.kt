/*
 * All four properties are nullable and default to null, so callers can pass any subset, or none.
 */
package com.renralin.model

data class CompleteTransaction(val TerminalUrl: String? = null,
                               val Advertisement: Advertisement? = null,
                               val Ticket: YourTickets? = null,
                               val ECommerce: ECommerce? = null)
