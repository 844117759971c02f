/*
 * Handles the not-this-time choice on the parking discount offer. Unlike the never-ask-again path,
 * it leaves the parking setting untouched, then moves the payment dialog to its success screen and
 * sends success analytics.
 */
package com.renralin.mvvm.main.bottom_nav

import com.renralin.helpers.GAHelper

class NotThisTimeAction(private val host: PaymentFlowBottomDialogHost) : () -> Unit {

    override fun invoke() {
        // Analytics need only a checkout transaction and a ticket id, while the success screen
        // also needs stored ticket categories.
        host.bottomNavUi.viewModel.getCheckoutTransaction()?.let { checkoutTransaction ->
            host.bottomNavUi.viewModel.ticketId?.let { ticketId ->
                host.bottomNavUi.viewModel.sharedPreferencesHelper.ticketsCategoriesPurchase?.let { ticketCategoriesPurchase ->
                    host.bottomNavUi.paymentFlowBottomDialogUI?.paymentSuccessUI?.enableViewTicketBtn()
                    host.bottomNavUi.paymentFlowBottomDialogUI?.startPaymentSuccess(ticketId, checkoutTransaction, host.bottomNavUi.viewModel.getCountOfTickets())
                }
                // Analytics are sent even without stored ticket categories
                host.bottomNavUi.viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PAYMENT_SUCCESS, host.bottomNavUi.ankoContext.owner.activity)
                host.bottomNavUi.viewModel.ticket?.ECommerce?.let {
                    host.bottomNavUi.viewModel.mixpanelHelper.tickets_order_successful(it.MovieId.toString(), it.Title)
                }
            }
        }

        // Logged on every call, even when the transaction or the ticket id is null.
        host.bottomNavUi.viewModel.mixpanelHelper.parking_discount_is_canceled("Not this time")
    }
}
