package com.renralin.mvvm.main.payment

/**
 * The payment screen's dialog builder (PaymentFlowBottomDialogInitializer, the lazy that makes
 * PaymentFragment's payment-flow sheet) as its callbacks see it: ContactInfoAction,
 * CheckoutTransactionAction, PaymentDialogShowListener and the other actions reach the fragment
 * through it.
 */
interface PaymentFlowBottomDialogSetup {
    val fragment: PaymentFragment
}
