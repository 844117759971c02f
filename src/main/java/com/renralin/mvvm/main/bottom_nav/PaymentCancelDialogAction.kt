/*
 * Asks the user to confirm leaving payment. Confirming dismisses the whole payment bottom dialog,
 * while closing only dismisses this alert and leaves payment open.
 */
package com.renralin.mvvm.main.bottom_nav

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renralin.R
import com.renralin.mvvm.main.base.setTextColorAccent

class PaymentCancelDialogAction(private val host: PaymentFlowBottomDialogHost) : () -> Unit {

    override fun invoke() {
        host.bottomNavUi.run {
            AlertDialog.Builder(ankoContext.ctx).apply {
                setTitle(R.string.payment_cancel_title)
                setMessage(R.string.payment_cancel_message)
                setPositiveButton(R.string.dbexc_yes,
                        DialogInterface.OnClickListener { _, _ -> paymentFlowBottomDialog.dismiss() })
                // The empty listener still adds the button, and tapping it just closes the alert.
                setNegativeButton(R.string.close,
                        DialogInterface.OnClickListener { _, _ -> })
                // Back presses and outside taps can't skip the choice.
                setCancelable(false)
                create()
            }.show().apply { setTextColorAccent(this) }
        }
    }
}
