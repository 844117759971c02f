package com.renralin.mvvm.main.payment.views

/**
 * Stateless; invoking it before or after other steps changes nothing.
 */
internal object PaymentFlowBottomDialogUICallback13 : Function0<Unit> {
    override fun invoke() {
    }
}
