/*
 * A singleton callback taking two Strings, discarding both, with no side effects.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPaymentSuccess : Function2<String, String, Unit> {
    override fun invoke(s: String, s1: String) {
    }
}
