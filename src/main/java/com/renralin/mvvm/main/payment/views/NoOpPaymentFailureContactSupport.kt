/*
 * A zero-argument singleton callback whose empty invoke has no effect when called.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPaymentFailureContactSupport : Function0<Unit> {
    override fun invoke() {
    }
}
