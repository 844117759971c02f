/*
 * Dialog click listener that ignores which dialog and button fired and sends the payment bottom
 * dialog to startChooseTicketsWithoutClean.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

class PaymentObserveClickListener1(val handler: PaymentObserveHandler) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.fragment.paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
    }
}
