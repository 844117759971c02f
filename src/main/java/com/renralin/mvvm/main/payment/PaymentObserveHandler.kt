package com.renralin.mvvm.main.payment

/**
 * The completed-transaction observer (CompleteTransactionObserver) as its follow-up steps see it
 * (PaymentFinishCoroutine, PaymentEcommerceCoroutine, PaymentObserveClickListener1/2): the payment
 * fragment and its view model.
 */
interface PaymentObserveHandler {
    val fragment: PaymentFragment
    val viewModel: PaymentViewModel
}
