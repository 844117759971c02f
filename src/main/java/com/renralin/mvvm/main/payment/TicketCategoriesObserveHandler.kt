package com.renralin.mvvm.main.payment

/**
 * The ticket-categories observer (TicketCategoriesObserver) as its dialog buttons see it
 * (CategoriesNoInternetCancelListener, CategoriesTimeoutCancelListener,
 * CategoriesErrorCancelListener): the payment fragment whose sheet they cancel.
 */
interface TicketCategoriesObserveHandler {
    val paymentFragment: PaymentFragment
}
