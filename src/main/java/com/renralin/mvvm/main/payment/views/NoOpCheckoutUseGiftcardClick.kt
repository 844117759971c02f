/*
 * A singleton callback with no parameters whose invoke body is empty, so it changes nothing.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpCheckoutUseGiftcardClick : Function0<Unit> {
    override fun invoke() {
    }
}
