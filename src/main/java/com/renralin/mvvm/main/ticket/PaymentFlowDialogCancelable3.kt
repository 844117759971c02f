package com.renralin.mvvm.main.ticket

class PaymentFlowDialogCancelable3(private val owner: PaymentFlowBottomDialogHandler) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Passing false blocks cancelling the dialog by back press or outside tap.
        owner.fragment.paymentFlowBottomDialog?.setCancelable(p1)
    }
}
