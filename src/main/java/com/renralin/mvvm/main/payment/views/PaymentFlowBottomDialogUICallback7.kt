package com.renralin.mvvm.main.payment.views

/**
 * Stateless singleton, so calling it any number of times gives the same result.
 */
internal object PaymentFlowBottomDialogUICallback7 : Function0<Unit> {
    override fun invoke() {
    }
}
