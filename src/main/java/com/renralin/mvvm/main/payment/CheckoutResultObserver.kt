/*
 * Reacts to the result of a checkout request for the payment bottom sheet, and also holds
 * UpdateContactsObserver for the contact update request. On success, CheckoutResultObserver stores
 * the transaction in PaymentViewModel and saves the start time. It then passes the transaction id
 * and data to the sheet's step UIs and opens either seat selection or checkout. Each failure kind
 * opens a non-cancelable alert whose Close button runs a recovery action on the sheet. Both
 * observers act on the same PaymentFragment's paymentFlowBottomDialogUI, so that UI must exist
 * whenever a result arrives.
 */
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
 * Holds the fragment, a context for building dialogs and the shared view model. Each result is
 * dispatched by its Result subtype in the if-chain below, and any subtype not listed there is
 * ignored.
 */
internal class CheckoutResultObserver(
    private val fragment: PaymentFragment,
    private val ctx: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<CheckoutTransaction>> {

    override fun onChanged(result: Result<CheckoutTransaction>) {

        // No connection: the alert's Close button calls resetChooseBtn on the ticket choice UI.
        if (result is Result.NoInternet) {
            val builder = AlertDialog.Builder(ctx)

            builder.setMessage(R.string.check_your_connection)

            builder.setPositiveButton(R.string.close) { _, _ ->
                with(fragment) {
                    paymentFlowBottomDialogUI.chooseTicketsUI.resetChooseBtn()
                }
            }
            // Not cancelable, so back presses and outside taps cannot dismiss the alert; only
            // Close does, and Close always runs the reset.
            builder.setCancelable(false)

            builder.create()
            val dialog = builder.show()
            dialog.setTextColorAccent()
        } else if (result is Result.Timeout) {
            val builder = AlertDialog.Builder(ctx)

            // Only the timeout alert sets both a title and a message; the other alerts set a
            // message alone.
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
            // A null value in an Ok result is ignored: nothing is stored and no step changes.
            val checkoutTransaction = result.value

            if (checkoutTransaction != null) {

                // The transaction is stored first and the start time saved next, before any UI
                // step is touched.
                viewModel.setCheckoutTransactionValue(checkoutTransaction)

                with(viewModel) {
                    saveStartTime()
                    with(fragment) {
                        // The seat UI receives the transaction id whether or not the seat map is
                        // shown afterwards.
                        paymentFlowBottomDialogUI.chooseSeatsUI.setTransaction(checkoutTransaction.TransactionId)
                        // If ticketsCategoriesPurchase is null, the transaction stays stored but
                        // neither seat selection nor checkout is opened.
                        ticketsCategoriesPurchase?.let { categoriesPurchase ->
                            with(fragment) {
                                paymentFlowBottomDialogUI.checkoutUI.bind(checkoutTransaction)

                                // ShowSeatMap picks the next step. True opens seat selection and
                                // logs the seat map screen to both analytics helpers. False opens
                                // checkout and invokes chooseSeatsClick with the transaction id
                                // instead of showing the map.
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
            // ServerError is tested before the generic Error branch and always shows the fixed
            // categoty_timeout_error message.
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
        } else if (result is Result.Error) {
            // A missing error body and an empty one both become "", which selects the
            // fixed-message alert below; any other body text is shown as it is.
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

/**
 * Handles the update-contacts result. The payload is Void, so only the outcome matters.
 */
class UpdateContactsObserver(
    private val fragment: PaymentFragment,
    private val context: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<Void>> {

    /**
     * Handles the contact update outcome. NoInternet and Timeout offer a way back to contact info.
     * Ok copies the stored contacts into the transaction and continues. An Error with a body shows
     * that body on the contact form.
     */
    override fun onChanged(transactionResult: Result<Void>) {
        when (transactionResult) {
            is Result.NoInternet -> {
                // Built with apply and created once, then shown; Close runs returnToContactInfo.
                val alertDialog = AlertDialog.Builder(context).apply {
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close) { _, _ ->
                        returnToContactInfo()
                    }
                    setCancelable(false)
                }.create()
                alertDialog.show()
                alertDialog.setTextColorAccent()
            }

            is Result.Timeout -> {
                val alertDialog = AlertDialog.Builder(context).apply {
                    setTitle(R.string.Timeout_Title)
                    setMessage(R.string.Timeout_Subtitle)
                    setPositiveButton(R.string.close) { _, _ ->
                        returnToContactInfo()
                    }
                    setCancelable(false)
                }.create()
                alertDialog.show()
                alertDialog.setTextColorAccent()
            }

            is Result.Ok -> {
                // Phone and email come from preferencesHelper, not from the response. If
                // checkoutTransactionValue is null, both writes are skipped but checkoutClickLocal
                // still runs.
                viewModel.checkoutTransactionValue?.Phone = viewModel.preferencesHelper.getContactPhone()
                viewModel.checkoutTransactionValue?.Email = viewModel.preferencesHelper.userEmail
                fragment.paymentFlowBottomDialogUI.checkoutClickLocal()
            }

            is Result.Error -> {
                // Only a non-empty body changes the UI: the pending job is cancelled, the
                // processing state hidden, and the text set as the contact info error. An empty or
                // missing body leaves the screen as it is.
                val errorString = transactionResult.error.errorBody?.string().orEmpty()
                if (errorString.isNotEmpty()) {
                    fragment.paymentFlowBottomDialogUI.cancelJob()
                    fragment.paymentFlowBottomDialogUI.hideProcessingPayment()
                    fragment.paymentFlowBottomDialogUI.contactInfoUI.setError(errorString)
                    fragment.paymentFlowBottomDialogUI.startContactInfoWithError()
                }
            }
            else -> {}
        }
    }

    // Stops the pending payment and sends the user back to the contact info and ticket choice steps
    private fun returnToContactInfo() {
        fragment.paymentFlowBottomDialogUI.cancelJob()
        fragment.paymentFlowBottomDialogUI.hideProcessingPayment()
        // Here contactInfoUI is unloaded, whereas the Error path sets an error text on it instead.
        fragment.paymentFlowBottomDialogUI.contactInfoUI.unload()
        fragment.paymentFlowBottomDialogUI.startContactInfoWithError()
        fragment.paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
    }
}
