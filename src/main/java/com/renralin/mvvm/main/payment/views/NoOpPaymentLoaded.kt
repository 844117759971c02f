/*
 * A singleton callback with no parameters that does nothing each time it runs.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPaymentLoaded : Function0<Unit> {
    override fun invoke() {
    }
}
