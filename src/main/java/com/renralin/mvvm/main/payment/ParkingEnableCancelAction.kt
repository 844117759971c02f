/*
 * Shows the payment success screen and reports a completed order, the same steps as the
 * discount-next action; without a ticketId it does nothing at all.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper

import kotlin.jvm.internal.Lambda

internal class ParkingEnableCancelAction(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The success screen opens only when ticketId, the checkout value and the ticket
        // categories are all present.
        viewModel.ticketId?.also { ticketId ->
            viewModel.checkoutTransactionValue?.also { checkoutTransactionValue ->
                viewModel.ticketsCategoriesPurchase?.also {
                    val ui = fragment.paymentFlowBottomDialogUI
                    ui.paymentSuccessUI.enableViewTicketBtn()
                    ui.startPaymentSuccess(
                        ticketId,
                        checkoutTransactionValue,
                        viewModel.countOfTickets
                    )
                }
            }

            // This is sent whenever ticketId is present, even if the success screen was skipped.
            viewModel.gaHelper.sendScreenView(
                GAHelper.GAEventType.PAYMENT_SUCCESS,
                fragment.activity
            )

            viewModel.trendingMovie?.also {
                viewModel.mixpanelHelper.tickets_order_successful(
                    it.ECommerce.MovieId.toString(), it.Data.title ?: ""
                )
            }
        }
    }
}
