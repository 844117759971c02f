package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent

class CheckoutTransactionAction(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : (String) -> Unit {
    override fun invoke(tId: String) {
        setup.fragment.isChangePaymentShown = false
        // The id is stored on the fragment first, and checkout reads it back from there.
        setup.fragment.transactionId = tId
        viewModel.checkoutTransaction(setup.fragment.transactionId)
        viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.CHECKOUT, setup.fragment.activity)
        viewModel.ticketsCategoriesPurchase?.let { purchase ->
            if (purchase.ECommerce.originalTitle.isNotEmpty()) {
                val cs = Purchase(
                    title = purchase.ECommerce.originalTitle,
                    screen = purchase.ECommerce.screen,
                    movieId = "${purchase.ECommerce.movieId}",
                    categories = arrayListOf()
                )
                // One event entry per seat. With no posted ticket, the list stays empty.
                viewModel.postTicketValue?.seats?.forEach { seat ->
                    cs.categories?.add(SeatsEvent(seat.number, seat.PrintName, seat.price))
                }
                cs.time = purchase.ECommerce.startTime
                cs.affiliation = purchase.ECommerce.cinema
                viewModel.gaHelper.sendChooseSeatsStep(
                    cs,
                    setup.fragment.activity
                )
            }
        }
    }
}
