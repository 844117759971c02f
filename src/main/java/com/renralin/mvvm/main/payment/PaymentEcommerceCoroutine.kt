/*
 * Finishes a payment on screen and reports it to analytics, reading all its state from the view
 * model and fragment reached through the handler. It shows the finish text, waits one second, then
 * either starts the parking step or, when checkout and order data exist, shows payment success and
 * sends screen-view and order events. Afterwards, on either path, it builds a Purchase from the
 * checkout, ticket data and stored seats and sends it as an e-commerce event.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper
import com.renralin.model.CompleteTransaction
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent
import com.renralin.model.YourTickets

import kotlinx.coroutines.delay

class PaymentEcommerceCoroutine(
    val yourTickets: YourTickets,
    val handler: PaymentObserveHandler,
    val completeTransaction: CompleteTransaction
) {
    suspend fun run() {
        handler.fragment.paymentFlowBottomDialogUI.showPaymentTextFinish()
        // Holds the finish text for one second before the parking or success step replaces it, so
        // run must be called from a coroutine.
        delay(1000)
        // Both flags must be true for parking; for example, a ticket with the discount enabled but
        // parking switched off in the view model goes to the success path.
        if (yourTickets.ParkingDiscountEnabled && handler.viewModel.getParkingEnabled()) {
            handler.fragment.paymentFlowBottomDialogUI.startParking(yourTickets.TicketId)
            handler.viewModel.gaHelper.sendScreenView(
                GAHelper.GAEventType.PARKING,
                handler.fragment.activity
            )
        } else {
            val checkoutTry = handler.viewModel.checkoutTransactionValue
            if (checkoutTry != null) {
                val orderId = handler.viewModel.ticketId
                if (orderId != null) {
                    val ticketsData = handler.viewModel.ticketsCategoriesPurchase
                    if (ticketsData != null) {
                        handler.fragment.paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
                        handler.fragment.paymentFlowBottomDialogUI.startPaymentSuccess(orderId,checkoutTry,handler.viewModel.countOfTickets)
                    }
                    // Sent whenever checkout and order id exist, even when missing ticket data
                    // kept the success UI from showing.
                    handler.viewModel.gaHelper.sendScreenView(
                        GAHelper.GAEventType.PAYMENT_SUCCESS,
                        handler.fragment.activity
                    )
                    val trendingMovieValue = handler.viewModel.trendingMovie
                    if (trendingMovieValue!=null) {
                        handler.viewModel.mixpanelHelper.tickets_order_successful(
                            trendingMovieValue.ECommerce.MovieId.toString(),
                            trendingMovieValue.Data.title?: ""
                        )
                    }

                }
            }
        }
        // Runs after either branch, so the parking path also reports the purchase.
        val ticketsData = handler.viewModel.ticketsCategoriesPurchase
        if (ticketsData != null) {
            val checkoutTry = handler.viewModel.checkoutTransactionValue
            if (checkoutTry != null) {
                // An empty original title skips the whole e-commerce event.
                if (ticketsData.ECommerce.OriginalTitle.isNotEmpty()) {
                    val purchase = Purchase(
                        checkoutTry.TransactionId,
                        checkoutTry.TotalPrice.toDouble(),
                        ticketsData.ECommerce.OriginalTitle,
                        ticketsData.ECommerce.Screen,
                        ticketsData.ECommerce.MovieId.toString()
                    )
                    // Only the first gift card's name becomes the coupon.
                    if (checkoutTry.GiftCards.isNotEmpty()) {
                        purchase.coupone = checkoutTry.GiftCards[0].Name
                    }
                    // A null ticket or seat list adds no categories; otherwise each seat becomes
                    // one SeatsEvent.
                    for (seat in handler.viewModel.preferencesHelper.postTicket?.seats?: listOf()) {
                        purchase.categories?.add(SeatsEvent(seat.number, seat.PrintName, seat.price))
                    }
                    purchase.time = handler.viewModel.preferencesHelper.startTime
                    purchase.affiliation = ticketsData.ECommerce.Cinema
                    handler.viewModel.gaHelper.sendEcommerceScreenView(
                        purchase,
                        handler.fragment.activity
                    )
                }
            }
        }
    }
}
