/*
 * Opens the fragment's QR dialog on click unless isTouch is set.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import com.renralin.extentions.timeout

private class QrClickListener2(private val fragment: TicketDialogFragment,
                               private val viewModel: TicketViewModel) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        if (!viewModel.isTouch) {
            viewModel.isTouch = true
            // With a null fragment context no reset is scheduled, so isTouch stays set.
            fragment.context?.timeout({ viewModel.isTouch = false }, 1000)
            fragment.openDialogWithQr()
        }
    }
}
