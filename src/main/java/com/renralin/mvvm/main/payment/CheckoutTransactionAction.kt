/*
 * Handles a new transaction id by storing it on the fragment, asking the view model to check out
 * that transaction, and then sending analytics. A screen-view event is sent on every call. A
 * choose-seats event is sent only when purchase data with a non-empty original title is present.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent

class CheckoutTransactionAction(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : (String) -> Unit {
    override fun invoke(transactionId: String) {
        setup.fragment.isChangePaymentShown = false
        setup.fragment.transactionId = transactionId
        // Reads back the id just stored on the fragment, so the fragment and the request use the
        // same value.
        viewModel.checkoutTransaction(setup.fragment.transactionId)
        viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.CHECKOUT, setup.fragment.activity)
        viewModel.ticketsCategoriesPurchase?.let { purchase ->
            if (purchase.ECommerce.OriginalTitle.isNotEmpty()) {
                val cs = Purchase(
                    name = purchase.ECommerce.OriginalTitle,
                    brand = purchase.ECommerce.Screen,
                    sku = "${purchase.ECommerce.MovieId}",
                    categories = arrayListOf()
                )
                // If there is no posted ticket value or no seats, the categories list stays empty;
                // otherwise it gets one entry per seat.
                viewModel.postTicketValue?.seats?.forEach { seat ->
                    cs.categories?.add(SeatsEvent(seat.number, seat.PrintName, seat.price))
                }
                cs.time = purchase.ECommerce.StartTime
                cs.affiliation = purchase.ECommerce.Cinema
                viewModel.gaHelper.sendChooseSeatsStep(
                    cs,
                    setup.fragment.activity
                )
            }
        }
    }
}
