/*
 * Handles the never-ask-again choice on the parking discount offer. It turns parking off in the
 * view model, then moves the payment dialog to its success screen and sends success analytics, and
 * finally logs the cancellation.
 */
package com.renralin.mvvm.main.bottom_nav

import com.renralin.helpers.GAHelper

class NeverAskAgainAction(private val host: PaymentFlowBottomDialogHost) : () -> Unit {

    override fun invoke() {
        // This runs before the nested checks, so the setting is saved as disabled even when no
        // transaction or ticket id exists.
        host.bottomNavUi.viewModel.saveParkingEnabled(false)

        // The success screen and both analytics events need a checkout transaction, a ticket id
        // and stored ticket categories. If any one is null, only the setting change and the
        // cancellation event happen.
        host.bottomNavUi.viewModel.getCheckoutTransaction()?.let { checkoutTransaction ->
            host.bottomNavUi.viewModel.ticketId?.let { ticketId ->
                host.bottomNavUi.viewModel.sharedPreferencesHelper.ticketsCategoriesPurchase?.let { ticketCategoriesPurchase ->
                    host.bottomNavUi.paymentFlowBottomDialogUI?.paymentSuccessUI?.enableViewTicketBtn()
                    host.bottomNavUi.paymentFlowBottomDialogUI?.startPaymentSuccess(ticketId, checkoutTransaction, host.bottomNavUi.viewModel.getCountOfTickets())
                    host.bottomNavUi.viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PAYMENT_SUCCESS, host.bottomNavUi.ankoContext.owner.activity)
                    host.bottomNavUi.viewModel.ticket?.ECommerce?.let {
                        host.bottomNavUi.viewModel.mixpanelHelper.tickets_order_successful(it.MovieId.toString(), it.Title)
                    }
                }
            }
        }

        host.bottomNavUi.viewModel.mixpanelHelper.parking_discount_is_canceled("Never ask again")
    }
}
