/*
 * A stateless singleton zero-argument callback; calling invoke does nothing and returns Unit.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPaymentCloseClick : Function0<Unit> {
    override fun invoke() {
    }
}
