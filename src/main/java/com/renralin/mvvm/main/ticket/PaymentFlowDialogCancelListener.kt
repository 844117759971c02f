/*
 * When the payment flow bottom dialog is cancelled, this resets the owning fragment's payment flow
 * dialog UI, if one is set.
 */
package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

class PaymentFlowDialogCancelListener(private val owner: PaymentFlowBottomDialogHandler) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        owner.fragment.paymentFlowBottomDialogUI?.reset()
    }
}
