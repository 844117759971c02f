/*
 * A callback that dismisses the owning fragment's payment flow bottom dialog, if one exists.
 */
package com.renralin.mvvm.main.ticket

class PaymentFlowDialogCloseClick(private val owner: PaymentFlowBottomDialogHandler) : () -> Unit {
    override fun invoke() {
        owner.fragment.paymentFlowBottomDialog?.dismiss()
    }
}
