/*
 * A stateless zero-argument callback object whose invoke returns Unit and does nothing.
 */
package com.renralin.mvvm.main.payment.views

internal object NoOpCloseClick : Function0<Unit> {
    override fun invoke() {
    }
}
