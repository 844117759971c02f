package com.renralin.mvvm.main.payment.views

/**
 * A zero-argument singleton callback; invoking it runs nothing and keeps no state.
 */
internal object NoOpStartParkingEvent : Function0<Unit> {
    override fun invoke() {
    }
}
