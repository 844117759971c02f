package com.renralin.mvvm.main.payment.views

/**
 * Takes no arguments and produces no effect when invoked.
 */
internal object PaymentFlowBottomDialogUICallback16 : Function0<Unit> {
    override fun invoke() {
    }
}
