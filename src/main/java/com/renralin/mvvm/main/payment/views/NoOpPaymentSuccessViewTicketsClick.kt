/*
 * A singleton callback taking one String argument that it ignores, returning Unit.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPaymentSuccessViewTicketsClick : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
