/*
 * A singleton callback taking one String, which it discards without any effect.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpChooseSeatsClick : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
