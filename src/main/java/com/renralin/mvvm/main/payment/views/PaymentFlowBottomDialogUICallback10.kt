package com.renralin.mvvm.main.payment.views

/**
 * Being an object, one shared instance serves every reference to this action.
 */
internal object PaymentFlowBottomDialogUICallback10 : Function0<Unit> {
    override fun invoke() {
    }
}
