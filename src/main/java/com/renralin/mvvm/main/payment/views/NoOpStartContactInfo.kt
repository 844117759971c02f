package com.renralin.mvvm.main.payment.views

/**
 * A stateless singleton Function0 whose empty invoke leaves everything unchanged when called.
 */
internal object NoOpStartContactInfo : Function0<Unit> {
    override fun invoke() {
    }
}
