/*
 * A zero-argument singleton callback; invoking it runs no code and keeps no state.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingDiscountNext : Function0<Unit> {
    override fun invoke() {
    }
}
