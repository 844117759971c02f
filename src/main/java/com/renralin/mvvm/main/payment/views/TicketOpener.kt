/*
 * Declares a callback that asks its implementer to open a given ticket.
 */
package com.renralin.mvvm.main.payment.views

import com.renralin.model.Ticket

interface TicketOpener {
    fun openTicket(ticket: Ticket)
}
