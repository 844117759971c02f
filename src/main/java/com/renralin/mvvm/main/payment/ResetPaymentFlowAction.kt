/*
 * Closes the payment flow. During seat choice or checkout it first deletes any pending
 * transaction, then resets the flow UI, cancels the dialog and reports the step it was closed
 * from.
 */
package com.renralin.mvvm.main.payment

import com.renralin.mvvm.main.payment.views.PaymentStep

class ResetPaymentFlowAction(
    private val owner: PaymentFlowDialogScope,
    private val viewModel: PaymentViewModel
) : () -> Unit {

    override fun invoke() {
        // Read before reset() so the deletion check and the closing event both use the step the
        // user was on.
        val currentPaymentState = owner.fragment.paymentFlowBottomDialogUI.state

        when (currentPaymentState) {
            PaymentStep.ChooseSeats, PaymentStep.Checkout -> {
                val currentTransactionId = owner.fragment.paymentFlowBottomDialogUI.chooseSeatsUI.transactionId

                if (!currentTransactionId.isNullOrEmpty()) {
                    viewModel.deleteTransaction(currentTransactionId)
                }
            }

            else -> {}
        }

        owner.fragment.paymentFlowBottomDialogUI.reset()
        owner.fragment.paymentFlowBottomDialog?.cancel()

        // mixpanel
        viewModel.mixpanelHelper.tickets_order_close_pressed(
            currentPaymentState.type
        )
    }
}
