/*
 * Opens the fragment's QR dialog on click, blocking repeat taps through the view model's isTouch
 * flag, which a coroutine on the main dispatcher clears after a one-second delay.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class QrDelayedClickListener(private val fragment: TicketDialogFragment,
                                     private val viewModel: TicketViewModel) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        if (!viewModel.isTouch) {
            viewModel.isTouch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                viewModel.isTouch = false
            }
            fragment.openDialogWithQr()
        }
    }
}
