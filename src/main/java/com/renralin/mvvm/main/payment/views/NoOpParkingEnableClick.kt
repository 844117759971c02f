/*
 * A stateless singleton Function0 whose invoke does nothing, so calling it changes nothing.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingEnableClick : Function0<Unit> {
    override fun invoke() {
    }
}
