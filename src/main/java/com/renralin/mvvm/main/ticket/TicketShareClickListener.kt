/*
 * Shares the loaded ticket through the view model's branchHelper using the fragment's context,
 * then logs the press by ticket id. The isTouch flag blocks repeat taps for one second.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TicketShareClickListener(
        private val fragment: TicketDialogFragment,
        private val viewModel: TicketViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        val ticket = viewModel.ticket?.Ticket ?: return
        if (viewModel.isTouch) return
        // Ignore further taps for one second
        viewModel.isTouch = true
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            viewModel.isTouch = false
        }
        // The lock is already taken here, so a fragment with no context still blocks taps for one
        // second but shares and logs nothing.
        val context = fragment.context ?: return
        viewModel.branchHelper.shareTicket(context, ticket)
        viewModel.mixpanelHelper.ticket_share_pressed(ticket.TicketId)
    }
}
