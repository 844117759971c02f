/*
 * Opens the fragment's QR dialog on click unless the shared isTouch flag is set; clearing the flag
 * is handed to the context's timeout helper with 1000.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import com.renralin.extentions.timeout

private class QrClickListener1(private val fragment: TicketDialogFragment,
                               private val viewModel: TicketViewModel) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        if (!viewModel.isTouch) {
            viewModel.isTouch = true
            fragment.context?.timeout({ viewModel.isTouch = false }, 1000)
            fragment.openDialogWithQr()
        }
    }
}
