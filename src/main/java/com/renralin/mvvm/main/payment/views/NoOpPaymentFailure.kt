/*
 * A singleton one-String callback whose invoke ignores its argument and does nothing.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPaymentFailure : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
