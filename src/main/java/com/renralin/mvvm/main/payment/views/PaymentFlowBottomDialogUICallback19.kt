package com.renralin.mvvm.main.payment.views

/**
 * Invoking this neither reads nor changes any state in the flow.
 */
internal object PaymentFlowBottomDialogUICallback19 : Function0<Unit> {
    override fun invoke() {
    }
}
