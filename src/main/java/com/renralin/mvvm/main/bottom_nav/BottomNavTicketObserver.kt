/*
 * Reacts to the result of a ticket purchase and drives the payment dialog, navigation and
 * analytics from it. Timeout, success and error each refresh the ticket list and user features
 * through the data sender. On success, the returned ticket is stored in the view model, the
 * purchase is completed, and a main-thread coroutine shows the finish text, waits, then opens
 * either parking or payment success. Every failure shows an error screen whose text comes from the
 * response, the app features or a string resource.
 */
package com.renralin.mvvm.main.bottom_nav

import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.getElementOrNull
import com.renralin.helpers.GAHelper
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent
import com.renralin.model.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A null value, or a Result of any other subtype, matches no branch and does nothing.
 */
class BottomNavTicketObserver(val ui: BottomNavFragmentUI) : Observer<Result<Ticket>?> {

    override fun onChanged(value: Result<Ticket>?) {
        if (value is Result.Timeout) {
            // needToLoad is set so the custom tab reloads; the ticket itself is not stored on
            // timeout.
            CustomTabFragment.needToLoad = true
            ui.viewModel.dataSender.refreshTickets()
            ui.viewModel.dataSender.getUserFeaturesAfterRefand()
        } else if (value is Result.Ok) {
            ui.viewModel.dataSender.refreshTickets()
            ui.viewModel.dataSender.getUserFeaturesAfterRefand()
            val ticketFuture = value.value
            // An Ok result may carry a null ticket; then only the two refresh calls have run.
            if (ticketFuture != null) {
                ui.viewModel.ticket = ticketFuture
                CustomTabFragment.needToLoad = true
                ui.viewModel.ticketId = ticketFuture.Ticket.TicketId
                // Read before pureBuyTicket runs and reused inside the coroutine below.
                val checkoutTransaction = ui.viewModel.getCheckoutTransaction()
                ui.viewModel.pureBuyTicket()
                // Runs on Main because it updates dialog views; delay suspends without blocking
                // the thread.
                GlobalScope.launch(Dispatchers.Main) {
                    ui.paymentFlowBottomDialogUI?.showPaymentTextFinish()
                    // Keeps the finish text visible for one second before switching screens.
                    run { delay(1000) }
                    // Parking opens only when the ticket allows a parking discount and the view
                    // model reports parking enabled; otherwise the success path runs.
                    if (ticketFuture.Ticket.ParkingDiscountEnabled && ui.viewModel.getParkingEnabled()) {
                        ui.paymentFlowBottomDialogUI?.startParking(ticketFuture.Ticket.TicketId)
                        ui.viewModel.gaHelper.sendScreenView(
                            GAHelper.GAEventType.PARKING,
                            ui.ankoContext.owner.activity
                        )
                    } else {
                        // The success UI needs both a checkout transaction and a ticket id; if
                        // either is null, only the Mixpanel event below can fire.
                        if (checkoutTransaction != null) {
                            ui.viewModel.ticketId?.let {
                                // An open dialog gets its view-ticket button enabled; otherwise
                                // the view model navigates straight to the ticket.
                                if (ui.paymentFlowBottomDialog.isShowing) {
                                    ui.paymentFlowBottomDialogUI?.paymentSuccessUI?.enableViewTicketBtn()
                                } else {
                                    ui.viewModel.goToTicketUp()
                                }
                                // The success screen starts only when purchased ticket categories
                                // are stored in preferences.
                                if (ui.viewModel.sharedPreferencesHelper.ticketsCategoriesPurchase != null) {
                                    ui.paymentFlowBottomDialogUI?.startPaymentSuccess(
                                        it,
                                        checkoutTransaction,
                                        ui.viewModel.getCountOfTickets()
                                    )
                                }
                                ui.viewModel.gaHelper.sendScreenView(
                                    GAHelper.GAEventType.PAYMENT_SUCCESS,
                                    ui.ankoContext.owner.activity
                                )
                            }
                        }

                        // This Mixpanel event is sent only on the non-parking path.
                        if (ticketFuture.ECommerce != null) ui.viewModel.mixpanelHelper.tickets_order_successful(
                            ticketFuture.ECommerce.MovieId.toString(),
                            ticketFuture.ECommerce.Title
                        )
                    }

                    // The GA e-commerce event is sent on both paths, but only when ECommerce
                    // exists and OriginalTitle is non-empty.
                    val eCommerce = ticketFuture.ECommerce
                    if (eCommerce != null && eCommerce.OriginalTitle.isNotEmpty()) {
                        val purchase: Purchase = Purchase(
                            eCommerce.TransactionId,
                            eCommerce.Amount,
                            eCommerce.OriginalTitle,
                            eCommerce.Screen,
                            eCommerce.MovieId.toString()
                        )
                        checkoutTransaction?.let {
                            // The coupon is the first gift card's name, or null when there are no
                            // gift cards.
                            purchase.coupone = it.GiftCards.getElementOrNull(0)?.Name
                        }
                        ui.viewModel.sharedPreferencesHelper.postTicket?.seats?.let {
                            // Each stored seat becomes one category entry; nothing is added when
                            // categories is null.
                            it.forEach { seat ->
                                purchase.categories?.add(
                                    SeatsEvent(
                                        seat.number,
                                        seat.PrintName,
                                        seat.price
                                    )
                                )
                            }
                        }
                        purchase.affiliation = eCommerce.Cinema
                        purchase.time = ui.viewModel.sharedPreferencesHelper.startTime
                        ui.viewModel.gaHelper.sendEcommerceScreenView(
                            purchase,
                            ui.ankoContext.owner.activity
                        )
                    }
                }
            }
        } else if (value is Result.Error) {
            // A missing error body becomes an empty string, which selects the retry screen below.
            val erroStringBody = value.error.errorBody?.string() ?: ""
            if (erroStringBody.isNotEmpty())
                // A non-empty body is passed through ui.replacer and shown without a retry option.
                ui.paymentFlowBottomDialogUI?.startPaymentFailureWithoutTryAgain(
                    ui.replacer(erroStringBody)
                )
            else
                ui.paymentFlowBottomDialogUI?.startPaymentFailure(
                    ui.viewModel.dataSender.appFeatures?.Text?.containsKey("PaymentError").let {
                        // containsKey on a nullable map yields Boolean?, and let runs even on
                        // null. The check it == true treats null as false, so a missing map or key
                        // falls back to the string resource.
                        if (it == true) ui.viewModel.dataSender.appFeatures?.Text?.get("PaymentError").toString() else ui.ankoContext.ctx.getString(R.string.categoty_timeout_error)
                    }
                )
            // The error event and both refreshes run whichever message was chosen.
            ui.viewModel.gaHelper.sendScreenView(
                GAHelper.GAEventType.PAYMENT_ERROR,
                ui.ankoContext.owner.activity
            )
            ui.viewModel.dataSender.refreshTickets()
            ui.viewModel.dataSender.getUserFeaturesAfterRefand()
        }
    }

}
