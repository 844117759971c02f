/*
 * Reacts to a payment result: a "cancel" code puts the dialog back to its empty payment text, and
 * any other code shows processing.
 */
package com.renralin.mvvm.main.payment

import kotlin.jvm.internal.Lambda

internal class PaymentResponseAction(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(2), (String, String) -> Unit {
    override fun invoke(transactionId: String, responseCode: String) {
        if (responseCode == "cancel") {
            fragment.paymentFlowBottomDialogUI.showPaymentTextEmpty()
        } else {
            fragment.paymentFlowBottomDialogUI.startProcessingPayment()
        }
        // Both outcomes are passed to paidTickets with the transaction id.
        viewModel.paidTickets(transactionId, responseCode)
    }
}
