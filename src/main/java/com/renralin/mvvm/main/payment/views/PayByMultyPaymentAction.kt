/*
 * Calls ui.payByMultyPayment with the transaction's CreditCard, or an empty string when that is
 * null, and the switch's current checked state. It does nothing when checkoutTransaction is null.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import org.jetbrains.anko.AnkoContext

class PayByMultyPaymentAction (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : () -> Unit {
    override fun invoke() {
        ui.checkoutTransaction?.apply {
            ui.payByMultyPayment(this.CreditCard ?: "", ui.switchView.isChecked)
        }
    }
}
