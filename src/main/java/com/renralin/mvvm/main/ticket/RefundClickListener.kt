/*
 * Navigates to the refund screen for the current ticket and logs the refund press with its ticket
 * id, debounced by the shared isTouch flag for one second.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class RefundClickListener(private val viewModel: TicketViewModel) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        // Without a loaded ticket, a tap does nothing and leaves isTouch untouched.
        viewModel.ticket?.Ticket?.let { ticket ->
            if (!viewModel.isTouch) {
                viewModel.isTouch = true
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    viewModel.isTouch = false
                }
                viewModel.navigationController.goToRefund(ticket, viewModel.isOwner())
                viewModel.mixpanelHelper.ticket_refund_pressed(ticket.TicketId)
            }
        }
    }
}
