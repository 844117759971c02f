/*
 * Adds the loaded ticket to the calendar through the fragment and logs the press by ticket id. The
 * view model's isTouch flag drops repeat taps for one second.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TicketCalendarClickListener(
        private val fragment: TicketDialogFragment,
        private val viewModel: TicketViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Without a ticket the tap does nothing and takes no lock.
        val ticket = viewModel.ticket?.Ticket ?: return
        if (viewModel.isTouch) return
        // Ignore further taps for one second
        viewModel.isTouch = true
        // GlobalScope is not tied to the fragment, so the flag still clears after the screen
        // closes.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            viewModel.isTouch = false
        }
        fragment.addToCalendar()
        viewModel.mixpanelHelper.ticket_add_to_calendar_pressed(ticket.TicketId)
    }
}
