/*
 * Mutable data holder pairing a title and text with a ticket.
 */
package com.renralin.model

data class Voucher(var Title:String, var Text:String, var Ticket: YourTickets)
