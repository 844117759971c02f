/*
 * Opens the help screen for a ticket, not an order, and logs the press by ticket id. The isTouch
 * flag, shared through the view model with the other ticket listeners, drops repeat taps for one
 * second.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TicketHelpClickListener(
        private val viewModel: TicketViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // With no ticket loaded, nothing is navigated, logged or locked.
        val ticket = viewModel.ticket?.Ticket ?: return
        if (viewModel.isTouch) return
        // Ignore further taps for one second
        viewModel.isTouch = true
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            viewModel.isTouch = false
        }
        viewModel.navigationController.goToHelp(kinoTicket = "Ticket", fromOrder = false)
        viewModel.mixpanelHelper.ticket_need_help_pressed(ticket.TicketId)
    }
}
