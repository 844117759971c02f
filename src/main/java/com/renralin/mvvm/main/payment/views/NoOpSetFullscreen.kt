package com.renralin.mvvm.main.payment.views

/**
 * A singleton callback with no parameters; every call is a no-op returning Unit.
 */
internal object NoOpSetFullscreen : Function0<Unit> {
    override fun invoke() {
    }
}
