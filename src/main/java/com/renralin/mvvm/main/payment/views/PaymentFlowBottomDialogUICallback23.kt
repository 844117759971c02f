package com.renralin.mvvm.main.payment.views

/**
 * Shared singleton with no fields, so there is no state to reset.
 */
internal object PaymentFlowBottomDialogUICallback23 : Function0<Unit> {
    override fun invoke() {
    }
}
