/*
 * A singleton callback accepting one String argument and ignoring it entirely, with no effect.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingOpenLink : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
