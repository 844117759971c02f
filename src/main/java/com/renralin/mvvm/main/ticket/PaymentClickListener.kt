/*
 * Opens the fragment's payment flow bottom sheet on click, guarding against rapid repeat taps with
 * the view model's shared isTouch flag, which a main-thread coroutine clears after a one-second
 * delay.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class PaymentClickListener(private val fragment: TicketDialogFragment,
                                   private val viewModel: TicketViewModel) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        if (!viewModel.isTouch) {
            viewModel.isTouch = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                viewModel.isTouch = false
            }
            fragment.paymentFlowBottomDialog?.show()
        }
    }
}
