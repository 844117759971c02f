/*
 * A singleton callback taking a String that it discards, producing no effect.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingEnableConfirm : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
