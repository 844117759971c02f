/*
 * Turns the checkout transaction result into the checkout step's content or an error alert. On Ok,
 * it stores the transaction and its id in the view model and fills the checkout UI with either the
 * already-bought notice or the seat info. It also logs the checkout view to Mixpanel when a
 * trending movie is set. Failures open non-cancelable alerts whose Close button returns to ticket
 * choice without clearing it. Any result type not matched below passes through the when with no
 * action.
 */
package com.renralin.mvvm.main.payment

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.toIntIfNotFloat
import com.renralin.model.CheckoutTransaction
import com.renralin.mvvm.main.base.setTextColorAccent

internal class PaymentFlowResultObserver(
    private val fragment: PaymentFragment,
    private val ctx: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<CheckoutTransaction>> {

    override fun onChanged(result: Result<CheckoutTransaction>) {

        // Results are only handled while the payment flow bottom sheet is visible
        when {
            result is Result.NoInternet && fragment.paymentFlowBottomDialog?.isShowing == true -> {
                val builder = AlertDialog.Builder(ctx)

                builder.setMessage(R.string.check_your_connection)

                // Close goes back with startChooseTicketsWithoutClean, rather than calling
                // resetChooseBtn as CheckoutResultObserver does.
                builder.setPositiveButton(R.string.close) { _, _ ->
                    with(fragment) {
                        paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
                    }
                }
                // Not cancelable, so Close, and with it the return to ticket choice, is the only
                // way out.
                builder.setCancelable(false)

                builder.create()
                val dialog = builder.show()
                dialog.setTextColorAccent()
            }

            result is Result.Timeout && fragment.paymentFlowBottomDialog?.isShowing == true -> {
                val builder = AlertDialog.Builder(ctx)

                builder.setTitle(R.string.Timeout_Title)
                builder.setMessage(R.string.Timeout_Subtitle)

                builder.setPositiveButton(R.string.close) { _, _ ->
                    with(fragment) {
                        paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
                    }
                }
                builder.setCancelable(false)

                builder.create()
                val dialog = builder.show()
                dialog.setTextColorAccent()
            }

            result is Result.Ok && fragment.paymentFlowBottomDialog?.isShowing == true -> {
                val checkoutTransaction = result.value

                // A null value stores nothing and changes neither the UI nor analytics.
                if (checkoutTransaction != null) {
                    viewModel.setCheckoutTransactionValue(checkoutTransaction)

                    // Both the whole transaction and its TransactionId are stored in the view
                    // model.
                    viewModel.setTransactionId(checkoutTransaction.TransactionId)

                    // A non-empty UserHasBoughtTickets list shows the already-bought notice and
                    // logs a Mixpanel event; otherwise the seat info is bound.
                    if (checkoutTransaction.UserHasBoughtTickets.isNotEmpty()) {
                        fragment.paymentFlowBottomDialogUI.checkoutUI.setUserHasBoughtTickets(
                            checkoutTransaction
                        )
                        viewModel.mixpanelHelper.user_has_already_bought_tickets()
                    } else {
                        fragment.paymentFlowBottomDialogUI.checkoutUI.setSeatsInfo(
                            checkoutTransaction
                        )
                    }

                    // Logged only when trendingMovie is set. A null title, cinema, default
                    // payment, screen or start time is sent as an empty string.
                    viewModel.trendingMovie?.let {
                        viewModel.mixpanelHelper.tickets_checkout_view_appeared(
                            it.ECommerce.MovieId.toString(),
                            it.Data.title ?: "",
                            viewModel.ticketResult?.Cinema ?: "",
                            "kr. 0,-",
                            viewModel.ticketResult?.DefaultPayment ?: "",
                            checkoutTransaction.SeatsInfo.Info?.Title
                                ?: "Row " +
                                checkoutTransaction.SeatsInfo.Seats.joinToString(", ") { it.Row } +
                                " Seats " +
                                checkoutTransaction.SeatsInfo.Seats.joinToString(", ") { it.Seats },
                            " kr. " + checkoutTransaction.TotalPrice.toIntIfNotFloat + ",-",
                            viewModel.ticketResult?.Screen ?: "",
                            viewModel.ticketResult?.StartTime ?: "",
                            " kr. " + checkoutTransaction.TotalPrice.toIntIfNotFloat + ",-",
                            viewModel.isFirma()
                        )
                    }
                }
            }

            result is Result.Error && fragment.paymentFlowBottomDialog?.isShowing == true -> {
                // A missing or empty error body falls back to the fixed categoty_timeout_error
                // message; otherwise the body text itself is shown.
                val error = result.error.errorBody?.string() ?: ""

                if (error.isNotEmpty()) {
                    val builder = AlertDialog.Builder(ctx)

                    builder.setMessage(error)

                    builder.setPositiveButton(R.string.close) { _, _ ->
                        with(fragment) {
                            paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
                        }
                    }
                    builder.setCancelable(false)

                    builder.create()
                    val dialog = builder.show()
                    dialog.setTextColorAccent()
                } else {
                    val builder = AlertDialog.Builder(ctx)

                    builder.setMessage(R.string.categoty_timeout_error)

                    builder.setPositiveButton(R.string.close) { _, _ ->
                        with(fragment) {
                            paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
                        }
                    }
                    builder.setCancelable(false)

                    builder.create()
                    val dialog = builder.show()
                    dialog.setTextColorAccent()
                }
            }
        }
    }
}
