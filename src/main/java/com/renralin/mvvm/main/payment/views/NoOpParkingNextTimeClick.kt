/*
 * A singleton callback with no parameters; each call is a no-op with no state.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingNextTimeClick : Function0<Unit> {
    override fun invoke() {
    }
}
