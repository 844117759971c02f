/*
 * Finishes a payment on screen: shows the finish text, waits one second, then starts the parking
 * step for the given id or shows payment success with screen-view and order events. Unlike the
 * e-commerce variant, the parking choice comes from a string flag and no purchase event is sent
 * afterwards.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper
import com.renralin.model.CompleteTransaction

import kotlinx.coroutines.delay

class PaymentFinishCoroutine(
    val parking: String,
    val id: String,
    val handler: PaymentObserveHandler,
    val completeTransaction: CompleteTransaction
) {
    suspend fun run() {
        handler.fragment.paymentFlowBottomDialogUI.showPaymentTextFinish()
        delay(1000)
        // Only the exact string "1" selects parking; any other value, such as "0" or "true", falls
        // through to the success path.
        if (parking == "1" && handler.viewModel.getParkingEnabled()) { //если включен паркинг в настройках
            handler.fragment.paymentFlowBottomDialogUI.startParking(id)
            handler.viewModel.gaHelper.sendScreenView(
                GAHelper.GAEventType.PARKING,
                handler.fragment.activity
            )
        } else {
            val checkoutTry = handler.viewModel.checkoutTransactionValue
            if (checkoutTry != null) {
                // A null checkout or order id ends run with nothing shown after the finish text.
                val orderId = handler.viewModel.ticketId
                if (orderId != null) {
                    val ticketsData = handler.viewModel.ticketsCategoriesPurchase
                    // Success UI needs ticket data, but the screen view below is sent whenever
                    // checkout and order id exist.
                    if (ticketsData != null) {
                        handler.fragment.paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
                        handler.fragment.paymentFlowBottomDialogUI.startPaymentSuccess(
                            orderId,
                            checkoutTry,
                            handler.viewModel.countOfTickets
                        )
                    }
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
    }
}
