package com.renralin.mvvm.main.payment

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.model.CheckoutTransaction
import com.renralin.mvvm.main.base.setTextColorAccent

/**
 * Handles a checkout request result. Failures show a dialog whose Close resets the choose button.
 * Success opens either seat choice or checkout.
 */
private class CheckoutResultObserver<T>(
    private val fragment: PaymentFragment,
    private val ctx: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<CheckoutTransaction>> {

    override fun onChanged(result: Result<CheckoutTransaction>?) {

        if (result is Result.NoInternet) {
            val builder = AlertDialog.Builder(ctx)

            builder.setMessage(R.string.check_your_connection)

            builder.setPositiveButton(R.string.close) { _, _ ->
                with(fragment) {
                    paymentFlowBottomDialogUI.chooseTicketsUI.resetChooseBtn()
                }
            }
            // The dialog cannot be cancelled, so it only closes through Close, which always resets
            // the choose button.
            builder.setCancelable(false)

            builder.create()
            val dialog = builder.show()
            dialog.setTextColorAccent()
        } else if (result is Result.Timeout) {
            val builder = AlertDialog.Builder(ctx)

            builder.setTitle(R.string.Timeout_Title)
            builder.setMessage(R.string.Timeout_Subtitle)

            builder.setPositiveButton(R.string.close) { _, _ ->
                with(fragment) {
                    paymentFlowBottomDialogUI.chooseTicketsUI.resetChooseBtn()
                }
            }
            builder.setCancelable(false)

            builder.create()
            val dialog = builder.show()
            dialog.setTextColorAccent()
        } else if (result is Result.Ok) {
            val checkoutTransaction = result.value

            // A null value in Ok is ignored: no dialog, no reset and no change to the flow.
            if (checkoutTransaction != null) {

                viewModel.setCheckoutTransactionValue(checkoutTransaction)

                with(viewModel) {
                    saveStartTime()
                    with(fragment) {
                        paymentFlowBottomDialogUI.chooseSeatsUI.setTransaction(checkoutTransaction.TransactionId)
                        // Without a categories purchase, the transaction is stored and the start
                        // time saved, but the flow does not advance.
                        ticketsCategoriesPurchase?.let { categoriesPurchase ->
                            with(fragment) {
                                paymentFlowBottomDialogUI.checkoutUI.bind(checkoutTransaction)

                                // With a seat map, the user picks seats. Otherwise checkout opens
                                // directly and chooseSeatsClick is invoked with the transaction
                                // ID, skipping the seat map.
                                if (categoriesPurchase.ShowSeatMap) {
                                    paymentFlowBottomDialogUI.startChooseSeats()
                                    gaHelper.sendScreenView(
                                        GAHelper.GAEventType.SEATMAP,
                                        activity
                                    )
                                    mixpanelHelper.seatmap_view_appeared()
                                } else {
                                    paymentFlowBottomDialogUI.startCheckout(true)
                                    paymentFlowBottomDialogUI.chooseSeatsClick.invoke(
                                        checkoutTransaction.TransactionId
                                    )
                                }
                            }
                        }
                    }
                }
            }

        } else if (result is Result.ServerError) {
            val builder = AlertDialog.Builder(ctx)

            // Server errors reuse the category timeout message.
            builder.setMessage(R.string.categoty_timeout_error)

            builder.setPositiveButton(R.string.close) { _, _ ->
                with(fragment) {
                    paymentFlowBottomDialogUI.chooseTicketsUI.resetChooseBtn()
                }
            }
            builder.setCancelable(false)

            builder.create()
            val dialog = builder.show()
            dialog.setTextColorAccent()
        } else if (result is Result.Error) {
            // An empty or missing error body falls back to the generic error message.
            val error = result.error.errorBody?.string() ?: ""

            if (error.isNotEmpty()) {
                val builder = AlertDialog.Builder(ctx)

                builder.setMessage(error)

                builder.setPositiveButton(R.string.close) { _, _ ->
                    with(fragment) {
                        paymentFlowBottomDialogUI.chooseTicketsUI.resetChooseBtn()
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
                        paymentFlowBottomDialogUI.chooseTicketsUI.resetChooseBtn()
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
