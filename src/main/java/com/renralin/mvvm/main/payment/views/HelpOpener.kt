/*
 * Callback contract for opening help content for a given Ticket.
 */
package com.renralin.mvvm.main.payment.views

import com.renralin.model.Ticket

interface HelpOpener {
    fun openHelp(ticket: Ticket)
}
