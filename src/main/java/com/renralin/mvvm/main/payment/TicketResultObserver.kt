/*
 * Two observers handle the outcome of a ticket purchase. On success, TicketResultObserver
 * refreshes tickets and user features and stores the ticket on the view model. On the main thread
 * it then shows a finish text, waits one second and opens either the parking step or the
 * payment-success step, then sends analytics and an e-commerce purchase. PaidVippsObserver handles
 * the same result type for a second payment path: it passes success to
 * fragment.processTicketPurchase and maps no internet, timeout and error to a failure screen. For
 * errors, both take the message from the response body first, then from the "PaymentError" app
 * text, then from a string resource.
 */
package com.renralin.mvvm.main.payment

import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.getElementOrNull
import com.renralin.helpers.GAHelper
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent
import com.renralin.model.Ticket
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment
import com.renralin.mvvm.main.payment.views.PaymentStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URLDecoder

class TicketResultObserver(private val fragment: PaymentFragment, private val viewModel: PaymentViewModel) :
        Observer<Result<Ticket>> {

    override fun onChanged(result: Result<Ticket>) {
        when (result) {
            is Result.Ok -> {
                // These refreshes run before the null check on the value, so they happen even for
                // an Ok without a ticket.
                viewModel.dataSender.refreshTickets()
                viewModel.dataSender.getUserFeaturesAfterRefand()
                result.value?.let { ticket ->
                    viewModel.ticket = ticket
                    // Shared flag on CustomTabFragment; the Timeout branch sets it as well.
                    CustomTabFragment.needToLoad = true
                    viewModel.ticketId = ticket.Ticket.TicketId
                    // Read into a local before pureBuyTicket is called, and the coroutine below
                    // uses this captured value.
                    val successfulPayment = viewModel.checkoutTransactionValue
                    viewModel.pureBuyTicket()
                    GlobalScope.launch(Dispatchers.Main) {
                        fragment.paymentFlowBottomDialogUI.showPaymentTextFinish()
                        // The one-second pause keeps the finish text on screen before the dialog
                        // switches step.
                        delay(1000)
                        // Parking is offered only when both the ticket's flag and the view model's
                        // setting are true; otherwise the success path runs.
                        if (ticket.Ticket.ParkingDiscountEnabled &&
                                viewModel.getParkingEnabled()) {
                            fragment.paymentFlowBottomDialogUI.startParking(ticket.Ticket.TicketId)
                            viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PARKING, fragment.activity)
                        } else {
                            val ticketId = viewModel.ticketId
                            // The success step needs both the checkout value and the ticket id. If
                            // either is null, only the Mixpanel event below is sent.
                            if (successfulPayment != null && ticketId != null) {
                                // If the dialog is showing, its view-ticket button is enabled.
                                // Otherwise the state is set to ViewTicket before the dialog is
                                // cancelled.
                                if (fragment.paymentFlowBottomDialog?.isShowing == true) {
                                    fragment.paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
                                } else {
                                    fragment.paymentFlowBottomDialogUI.state = PaymentStep.ViewTicket
                                    fragment.paymentFlowBottomDialog?.cancel()
                                }
                                viewModel.preferencesHelper.getTicketsCategoriesPurchase()
                                fragment.paymentFlowBottomDialogUI.startPaymentSuccess(ticketId, successfulPayment, viewModel.countOfTickets)

                                viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PAYMENT_SUCCESS, fragment.activity)
                            }

                            ticket.ECommerce?.let {
                                viewModel.mixpanelHelper.tickets_order_successful(it.MovieId.toString(), it.Title)
                            }
                        }

                        // Runs after either branch, so the e-commerce event is sent for parking
                        // and non-parking tickets alike.
                        ticket.ECommerce?.let {
                            // An empty OriginalTitle skips the e-commerce event entirely.
                            if (it.OriginalTitle.isNotEmpty()) {
                                val purchase = Purchase(it.TransactionId, it.Amount, it.OriginalTitle, it.Screen, it.MovieId.toString())
                                if (successfulPayment != null) {
                                    purchase.coupone = successfulPayment.GiftCards.getElementOrNull(0)?.Name
                                }
                                // Each seat of the stored postTicket becomes one SeatsEvent.
                                // Nothing is added when postTicket, its seats or
                                // purchase.categories is null.
                                viewModel.preferencesHelper.postTicket?.seats?.forEach { seat ->
                                    purchase.categories?.add(SeatsEvent(seat.number, seat.PrintName, seat.price))
                                }
                                purchase.affiliation = it.Cinema
                                purchase.time = viewModel.preferencesHelper.startTime

                                viewModel.gaHelper.sendEcommerceScreenView(purchase, fragment.activity)
                            }
                        }
                    }
                }
            }
            is Result.Error -> {
                val errorString = result.error.errorBody?.string() ?: ""
                if (errorString.isNotEmpty()) {
                    // The body goes through fragment.replacer before display, and this failure
                    // screen has no try-again option.
                    val text = fragment.replacer(errorString)
                    fragment.paymentFlowBottomDialogUI.startPaymentFailureWithoutTryAgain(text)
                } else {
                    val text = viewModel.dataSender.appFeatures?.Text ?: hashMapOf()
                    // Server-supplied app text overrides the built-in resource: the "PaymentError"
                    // entry is used only when that key exists.
                    val textId = if (text.containsKey("PaymentError"))
                        text["PaymentError"].toString()
                    else fragment.resources.getString(R.string.categoty_timeout_error)

                    fragment.paymentFlowBottomDialogUI.startPaymentFailure(textId)
                }

                viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PAYMENT_ERROR, fragment.activity)
            }
            is Result.Timeout -> {
                // A timeout changes no UI here; it only marks the tab for reload and refreshes
                // ticket and feature data.
                CustomTabFragment.needToLoad = true
                viewModel.dataSender.refreshTickets()
                viewModel.dataSender.getUserFeaturesAfterRefand()
            }
            else -> {}
        }
    }
}

/**
 * Observer for a second ticket-payment path. It leaves step changes after success to
 * fragment.processTicketPurchase, and it shows a failure screen for NoInternet, Timeout and Error.
 */
class PaidVippsObserver(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Observer<Result<Ticket>> {

    override fun onChanged(result: Result<Ticket>) {
        when (result) {
            is Result.NoInternet -> {
                fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                    fragment.resources.getString(R.string.Internet_connection_appears)
                )
            }

            is Result.Timeout -> {
                fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                    fragment.resources.getString(R.string.Timeout_Subtitle)
                )
                // Unlike NoInternet, a timeout also refreshes ticket and feature data after
                // showing the failure.
                viewModel.dataSender.refreshTickets()
                viewModel.dataSender.getUserFeaturesAfterRefand()
            }

            is Result.Ok -> {
                result.value?.let { ticket ->
                    viewModel.ticket = ticket
                    // getMyTicketSuccess runs after the ticket is stored and before the refreshes
                    // and pureBuyTicket.
                    fragment.getMyTicketSuccess()

                    viewModel.dataSender.refreshTickets()
                    viewModel.dataSender.getUserFeaturesAfterRefand()

                    viewModel.ticketId = ticket.Ticket.TicketId
                    viewModel.pureBuyTicket()

                    GlobalScope.launch(Dispatchers.Main) {
                        // The purchase processing runs in a coroutine on the main dispatcher,
                        // after pureBuyTicket has been called.
                        fragment.processTicketPurchase(ticket)
                    }
                }
            }

            is Result.Error -> {
                val responseString =
                    result.error.errorBody?.string().orEmpty()

                if (responseString.isNotEmpty()) {
                    // The body is URL-decoded as UTF-8 rather than passed through
                    // fragment.replacer. A malformed percent sequence makes URLDecoder.decode
                    // throw IllegalArgumentException, which is not caught here.
                    fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                        URLDecoder.decode(responseString, "UTF-8")
                    )
                } else {
                    // Same fallback order as TicketResultObserver: the app's "PaymentError" text
                    // if present, else the string resource.
                    val text = viewModel.dataSender.appFeatures?.Text ?: HashMap()
                    val errorString =
                        if (text.containsKey("PaymentError")) {
                            text["PaymentError"].toString()
                        } else {
                            fragment.resources.getString(
                                R.string.categoty_timeout_error
                            )
                        }

                    fragment.paymentFlowBottomDialogUI.startPaymentFailure(errorString)
                }
            }
            else -> {}
        }
    }
}
