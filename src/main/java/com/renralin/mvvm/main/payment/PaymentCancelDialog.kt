/*
 * Asks the user to confirm cancelling payment in an alert dialog. The negative button only
 * dismisses the dialog. The positive button closes the payment bottom sheet and then stops the
 * payment loop.
 */
package com.renralin.mvvm.main.payment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.renralin.R
import com.renralin.mvvm.main.base.setTextColorAccent

class PaymentCancelDialog(
    private val setup: PaymentFlowBottomDialogSetup,
    private val context: Context
) :
    () -> Unit {
    override fun invoke() {
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.payment_cancel_title)
            .setMessage(R.string.payment_cancel_message)
            .setNegativeButton(R.string.no) { _, _ ->

            }.setPositiveButton(R.string.dbexc_yes) { _, _ ->
                setup.fragment.paymentFlowBottomDialog?.cancel()
                setup.fragment.paymentFlowBottomDialogUI.cancelPaymentLoop()
            }
        builder.create()
        val alertDialog = builder.show()
        alertDialog.setTextColorAccent()
    }
}
