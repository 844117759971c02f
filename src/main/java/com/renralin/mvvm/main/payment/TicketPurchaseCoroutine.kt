/*
 * Finishes a ticket purchase after payment. It shows the finishing text, waits one second, then
 * either starts the parking step or shows the payment success screen with its analytics events.
 * Last, it sends an e-commerce analytics event built from the checkout transaction and the saved
 * seats. run suspends, so it must be called from a coroutine; it reads view model state and drives
 * the fragment's bottom dialog UI.
 */
package com.renralin.mvvm.main.payment

import com.renralin.helpers.GAHelper
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent
import com.renralin.model.Ticket

import kotlinx.coroutines.delay

class TicketPurchaseCoroutine(
    private val ticket: Ticket,
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel,
    private val inlinedTicket: Ticket
) {

    suspend fun run() {
        fragment.paymentFlowBottomDialogUI.showPaymentTextFinish()
        // Suspends without blocking the thread, so the finishing text stays visible for one second
        // before the next UI step.
        delay(1000)
        // Parking is chosen only when both the ticket's parking discount flag and the view model's
        // parking setting are true; otherwise the success branch runs.
        val parking =
            ticket.Ticket.ParkingDiscountEnabled && viewModel.getParkingEnabled()
        when {
            parking -> {
                fragment.paymentFlowBottomDialogUI.startParking(ticket.Ticket.TicketId)
                viewModel.gaHelper.sendScreenView(
                    GAHelper.GAEventType.PARKING,
                    fragment.activity
                )
            }
            else -> {
                // If the transaction value or the ticket id is null, this branch shows nothing and
                // sends no events.
                viewModel.checkoutTransactionValue?.let { transaction ->
                    viewModel.ticketId?.let {
                        // The success screen needs ticketsCategoriesPurchase, but the
                        // PAYMENT_SUCCESS screen view below is sent even when it is null.
                        if (viewModel.ticketsCategoriesPurchase != null) {
                            fragment.paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
                            fragment.paymentFlowBottomDialogUI.startPaymentSuccess(
                                it,
                                transaction,
                                viewModel.countOfTickets
                            )
                        }
                        viewModel.gaHelper.sendScreenView(
                            GAHelper.GAEventType.PAYMENT_SUCCESS,
                            fragment.activity
                        )
                        viewModel.trendingMovie?.let {
                            viewModel.mixpanelHelper.tickets_order_successful(
                                it.ECommerce.MovieId.toString(), it.Data.title ?: ""
                            )
                        }
                    }
                }
            }
        }
        // Runs after either branch, parking included, whenever both category purchase and
        // transaction exist.
        viewModel.ticketsCategoriesPurchase?.let { ggCat ->
            viewModel.checkoutTransactionValue?.let { check ->
                if (ggCat.ECommerce.OriginalTitle.isNotEmpty()) {
                    val pur = Purchase(
                        check.TransactionId,
                        check.TotalPrice.toDouble(),
                        ggCat.ECommerce.OriginalTitle,
                        ggCat.ECommerce.Screen,
                        ggCat.ECommerce.MovieId.toString()
                    )
                    // Only the first gift card's name is recorded as the coupon.
                    if (check.GiftCards.isNotEmpty()) {
                        pur.coupone = check.GiftCards[0].Name
                    }
                    // A null postTicket or seats list adds no categories, and so does a null
                    // categories list on the purchase.
                    viewModel.preferencesHelper.postTicket?.seats?.forEach { seat ->
                        pur.categories?.add(
                            SeatsEvent(
                                seat.number,
                                seat.PrintName,
                                seat.price
                            )
                        )
                    }
                    pur.time = viewModel.preferencesHelper.startTime
                    pur.affiliation = ggCat.ECommerce.Cinema
                    viewModel.gaHelper.sendEcommerceScreenView(
                        pur,
                        fragment.activity
                    )
                }
            }
        }
    }

}
