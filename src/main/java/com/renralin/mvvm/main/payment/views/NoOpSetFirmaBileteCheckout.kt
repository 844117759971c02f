package com.renralin.mvvm.main.payment.views

/**
 * A zero-argument singleton callback whose invoke does nothing and holds no state.
 */
internal object NoOpSetFirmaBileteCheckout : Function0<Unit> {
    override fun invoke() {
    }
}
