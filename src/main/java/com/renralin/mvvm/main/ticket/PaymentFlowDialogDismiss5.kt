package com.renralin.mvvm.main.ticket

class PaymentFlowDialogDismiss5(private val owner: PaymentFlowBottomDialogHandler) : () -> Unit {
    override fun invoke() {
        // Same effect as PaymentFlowDialogDismiss2; a null dialog means nothing happens.
        owner.fragment.paymentFlowBottomDialog?.dismiss()
    }
}
