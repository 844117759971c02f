package com.renralin.mvvm.main.ticket

class PaymentFlowDialogParkingEnableCancel(private val owner: PaymentFlowBottomDialogHandler) : () -> Unit {
    override fun invoke() {
        // Same effect as PaymentFlowDialogCloseClick; a null dialog means nothing happens.
        owner.fragment.paymentFlowBottomDialog?.dismiss()
    }
}
