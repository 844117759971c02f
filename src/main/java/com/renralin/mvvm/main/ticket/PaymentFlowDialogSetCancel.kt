/*
 * Sets whether the payment-flow sheet can be cancelled; without a sheet nothing changes.
 */
package com.renralin.mvvm.main.ticket

class PaymentFlowDialogSetCancel(private val owner: PaymentFlowBottomDialogHandler) : (Boolean) -> Unit {
    override fun invoke(cancelable: Boolean) {
        owner.fragment.paymentFlowBottomDialog?.setCancelable(cancelable)
    }
}
