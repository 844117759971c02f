/*
 * Any click on its dialog, whatever the button, calls startChooseTicketsWithoutClean on the
 * fragment's payment bottom dialog.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

class PaymentObserveClickListener2(val handler: PaymentObserveHandler) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.fragment.paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
    }
}
