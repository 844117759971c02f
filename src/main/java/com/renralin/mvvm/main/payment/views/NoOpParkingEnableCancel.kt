/*
 * A singleton callback with no parameters whose empty invoke makes it safe to call repeatedly.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpParkingEnableCancel : Function0<Unit> {
    override fun invoke() {
    }
}
