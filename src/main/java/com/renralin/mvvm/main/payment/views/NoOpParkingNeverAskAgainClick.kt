/*
 * A zero-argument singleton callback whose invoke body is empty and returns Unit.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingNeverAskAgainClick : Function0<Unit> {
    override fun invoke() {
    }
}
