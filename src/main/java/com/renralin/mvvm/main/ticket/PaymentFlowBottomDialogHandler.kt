package com.renralin.mvvm.main.ticket

/**
 * The ticket screen's payment-flow dialog builder (PaymentFlowBottomDialogLazy) as the sheet's
 * callbacks see it (PaymentFlowDialogCancelListener, PaymentFlowDialogCloseClick and the others):
 * the fragment whose paymentFlowBottomDialog, behavior, paymentFlowBottomDialogUI and view model they
 * work on.
 */
interface PaymentFlowBottomDialogHandler {
    val fragment: TicketDialogFragment
}
