package com.renralin.mvvm.main.payment

/**
 * The ticket-categories observer (PaymentResultObserver) as its dialog buttons see it
 * (PaymentFragmentObserveCancelListener1..3): the payment fragment whose sheet they cancel.
 */
interface PaymentFragmentObserve1 {
    val paymentFragment: PaymentFragment
}
