/*
 * A zero-argument singleton callback; calling it has no effect and keeps no state.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpCheckoutNegativeButtonWhenUserHasBoughtTickets : Function0<Unit> {
    override fun invoke() {
    }
}
