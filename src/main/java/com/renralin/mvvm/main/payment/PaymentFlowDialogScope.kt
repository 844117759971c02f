package com.renralin.mvvm.main.payment

/**
 * The payment screen's dialog builder (PaymentFlowBottomDialogInitializer) as the sheet's close
 * and cancel callbacks (ResetPaymentFlowAction, CancelableToggle) see it: the fragment whose
 * paymentFlowBottomDialog and paymentFlowBottomDialogUI they work on.
 */
interface PaymentFlowDialogScope {
    val fragment: PaymentFragment
}
