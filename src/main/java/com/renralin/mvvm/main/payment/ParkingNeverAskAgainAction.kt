/*
 * Shows payment success like the other parking actions, then saves parking as disabled and records
 * the cancellation reason with analytics.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper

import kotlin.jvm.internal.Lambda

internal class ParkingNeverAskAgainAction(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The success screen still needs ticketId, the checkout value and the ticket categories.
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
        }

        // Unlike the other parking actions, this and the analytics calls below run even when
        // ticketId is null.
        viewModel.saveParkingEnabled(false)

        viewModel.gaHelper.sendScreenView(
            GAHelper.GAEventType.PAYMENT_SUCCESS,
            fragment.activity
        )

        viewModel.mixpanelHelper.parking_discount_is_canceled("Never ask again")
    }
}
