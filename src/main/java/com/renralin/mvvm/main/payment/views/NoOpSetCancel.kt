package com.renralin.mvvm.main.payment.views

/**
 * A singleton callback taking a non-null Boolean that it ignores, with no effect.
 */
internal object NoOpSetCancel : Function1<Boolean, Unit> {
    override fun invoke(z: Boolean) {
    }
}
