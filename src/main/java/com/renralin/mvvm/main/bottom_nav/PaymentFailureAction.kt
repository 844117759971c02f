/*
 * Hides the payment dialog instead of dismissing it, then opens help tagged with the payment
 * failure reason.
 */
package com.renralin.mvvm.main.bottom_nav

class PaymentFailureAction(private val host: PaymentFlowBottomDialogHost) : () -> Unit {

    override fun invoke() {
        host.bottomNavUi.paymentFlowBottomDialog.hide()
        host.bottomNavUi.goToHelp("Payment failure")
    }
}
