/*
 * On payment success, shows the success screen and sends analytics, but only when both a checkout
 * transaction and a ticket id exist. The parking-discount-cancelled event is sent on every call,
 * even when neither is set.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper

class PaymentSuccessAction(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.checkoutTransactionValue?.let { checkout ->
            viewModel.ticketId?.let { ticketId ->
                if (viewModel.ticketsCategoriesPurchase != null) {
                    // The view-ticket button is enabled before the success screen starts.
                    setup.fragment.paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
                    setup.fragment.paymentFlowBottomDialogUI.startPaymentSuccess(
                        ticketId,
                        checkout,
                        viewModel.countOfTickets
                    )
                }
                viewModel.gaHelper.sendScreenView(
                    GAHelper.GAEventType.PAYMENT_SUCCESS,
                    setup.fragment.activity
                )
                viewModel.trendingMovie?.let {
                    viewModel.mixpanelHelper.tickets_order_successful(
                        it.ECommerce.MovieId.toString(),
                        it.Data.title ?: ""
                    )
                }
            }
        }
        viewModel.mixpanelHelper.parking_discount_is_canceled("Not this time")
    }
}
