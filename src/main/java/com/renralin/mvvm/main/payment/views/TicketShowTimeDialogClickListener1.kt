package com.renralin.mvvm.main.payment.views

import android.content.DialogInterface

// No-op click listener for a dialog button
internal object TicketShowTimeDialogClickListener1 : DialogInterface.OnClickListener {
    /**
     * The body is empty, and dialog may be null and is never touched.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
