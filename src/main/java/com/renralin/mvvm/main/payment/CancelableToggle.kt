/*
 * Forwards a Boolean to the payment bottom dialog's setCancelable, skipping it when that dialog is
 * null.
 */
package com.renralin.mvvm.main.payment

class CancelableToggle(private val owner: PaymentFlowDialogScope) : (Boolean) -> Unit {
    override fun invoke(cancelable: Boolean) {
        owner.fragment.paymentFlowBottomDialog?.setCancelable(cancelable)
    }
}
