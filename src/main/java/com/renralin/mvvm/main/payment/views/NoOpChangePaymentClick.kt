/*
 * A singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpChangePaymentClick : Function0<Unit> {
    override fun invoke() {
    }
}
