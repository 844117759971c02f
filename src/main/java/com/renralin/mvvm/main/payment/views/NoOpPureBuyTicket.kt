/*
 * A stateless zero-argument singleton callback; invoke is empty and has no effect.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpPureBuyTicket : Function0<Unit> {
    override fun invoke() {
    }
}
