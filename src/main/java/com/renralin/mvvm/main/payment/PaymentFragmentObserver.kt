/*
 * Routes the outcome of a giftcard checkout request back to whichever giftcard dialog started it.
 * viewModel.isSavedCard picks the target: the saved-giftcards bottom dialog when true, the
 * PIN-entry giftcard dialog otherwise. If that dialog is null or no longer showing, the result is
 * dropped. On success the transaction is stored in the view model, both dialogs are closed, the
 * checkout UI moves on, and an analytics event is logged. On failure the code shows an alert or a
 * PIN error, clears any loading state, and most branches reset isSavedCard so the next result goes
 * to the PIN dialog.
 */
package com.renralin.mvvm.main.payment

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.toIntIfNotFloat
import com.renralin.model.CheckoutTransaction
import com.renralin.mvvm.main.base.setTextColorAccent

/**
 * Holds the fragment, which owns the dialogs and their UI helpers, and the view model, which holds
 * the routing flag and the stored transaction; ctx is used only to build alert dialogs.
 */
internal class PaymentFragmentObserver(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel,
    private val ctx: Context
) : Observer<Result<CheckoutTransaction>> {

    // "Close" buttons of the alert dialogs only dismiss the alert
    private val closeErrorSaved = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    private val closeTimeoutSaved = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    private val closeTimeoutGiftcard = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    private val closeNoInternetSaved = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    private val closeNoInternetGiftcard = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    /**
     * Each Result subtype gets its own handling and any other subtype is ignored. The bare return
     * statements sit inside inline apply lambdas, so they leave onChanged itself and nothing after
     * them runs.
     */
    override fun onChanged(result: Result<CheckoutTransaction>) {
        when (result) {
            is Result.Ok -> {
                when {
                    // The request came from the saved-giftcards bottom dialog, so only that
                    // dialog's visibility decides whether the result is used.
                    viewModel.isSavedCard -> {
                        fragment.savedGiftcardsBottomDialog?.apply {
                            // The user has already closed the dialog, so the result is discarded
                            // without touching the view model.
                            if (!isShowing)
                                return

                            // An Ok result with a null value changes nothing, and the dialog stays
                            // open.
                            result.value?.let {
                                // The transaction is stored before the UI advances, so later
                                // payment steps can read it from the view model.
                                viewModel.checkoutTransactionValue = it
                                // Both dialogs are closed, whichever one started the request.
                                fragment.giftcardDialog?.dismiss()
                                fragment.savedGiftcardsBottomDialog?.apply {
                                    if (isShowing)
                                        dismiss()
                                }

                                // The flag is cleared so the next result is routed to the PIN
                                // dialog unless a saved card is chosen again.
                                viewModel.isSavedCard = false
                                when {
                                    // An exact float test. For example, TotalPrice 150 with
                                    // UnpaidPrice 0 means the giftcard covers everything, so
                                    // payment starts right away; UnpaidPrice 50 instead shows the
                                    // remaining amount.
                                    it.UnpaidPrice == 0F -> {
                                        fragment.paymentFlowBottomDialogUI.startPayymentFullGiftcard()

                                    }
                                    else -> {
                                        // Reads the type of the first giftcard, so the transaction
                                        // must carry at least one giftcard or this line throws.
                                        fragment.paymentFlowBottomDialogUI.checkoutUI.bindGiftcard(
                                            it.TotalPrice,
                                            it.UnpaidPrice,
                                            it.GiftCards[0].Type
                                        )
                                    }
                                }

                                // The event is logged only when a trending movie is set. Arguments
                                // are positional, so their order must match the helper's
                                // signature. The paid amount is TotalPrice minus UnpaidPrice, for
                                // example 150 − 50 = 100, formatted through toIntIfNotFloat.
                                // Without a seat title, the label joins every seat's Row values,
                                // then every seat's Seats values, each with ", ".
                                viewModel.trendingMovie?.let { trItem ->
                                    viewModel.mixpanelHelper.tickets_checkout_view_appeared(
                                        trItem.ECommerce.MovieId.toString(),
                                        trItem.Data.title ?: "",
                                        viewModel.ticketResult?.Cinema ?: "",
                                        "kr. ${(it.TotalPrice-it.UnpaidPrice).toIntIfNotFloat},-",
                                        viewModel.ticketResult?.DefaultPayment ?: "",
                                        it.SeatsInfo.Info?.Title ?: "Row ${it.SeatsInfo.Seats.joinToString(", ") { "${it.Row}" }} Seats ${it.SeatsInfo.Seats.joinToString(
                                            ", "
                                        ) { "${it.Seats}" }}",
                                        " kr. ${(it.TotalPrice).toIntIfNotFloat},-",
                                        viewModel.ticketResult?.Screen ?: "",
                                        viewModel.ticketResult?.StartTime ?: "",
                                        " kr. ${(it.UnpaidPrice).toIntIfNotFloat},-",
                                        viewModel.isFirma
                                    )
                                }
                            }
                        }

                    }
                    else -> {
                        // The request came from the PIN-entry giftcard dialog, so only that
                        // dialog's visibility matters here.
                        fragment.giftcardDialog?.apply {
                            if (!isShowing)
                                return

                            // This mirrors the saved-card success path, including the null-value
                            // case, which leaves the dialog open.
                            result.value?.let {
                                viewModel.checkoutTransactionValue = it
                                fragment.giftcardDialog?.dismiss()
                                fragment.savedGiftcardsBottomDialog?.apply {
                                    if (isShowing)
                                        dismiss()
                                }

                                when {
                                    viewModel.isSavedCard -> {
                                        viewModel.isSavedCard = false
                                        fragment.paymentFlowBottomDialogUI.checkoutUI.bindGiftcard(
                                            it.TotalPrice,
                                            it.UnpaidPrice,
                                            it.GiftCards[0].Type
                                        )

                                    }
                                    // The same full-coverage test as in the saved-card path: zero
                                    // unpaid starts payment, anything else binds the amounts.
                                    it.UnpaidPrice == 0F -> {
                                        fragment.paymentFlowBottomDialogUI.startPayymentFullGiftcard()

                                    }
                                    else -> {
                                        fragment.paymentFlowBottomDialogUI.checkoutUI.bindGiftcard(
                                            it.TotalPrice,
                                            it.UnpaidPrice,
                                            it.GiftCards[0].Type
                                        )
                                    }
                                }

                                // The same analytics event with the same arguments as the
                                // saved-card path, so changes to one call should be made to both.
                                viewModel.trendingMovie?.let { trItem ->
                                    viewModel.mixpanelHelper.tickets_checkout_view_appeared(
                                        trItem.ECommerce.MovieId.toString(),
                                        trItem.Data.title ?: "",
                                        viewModel.ticketResult?.Cinema ?: "",
                                        "kr. ${(it.TotalPrice-it.UnpaidPrice).toIntIfNotFloat},-",
                                        viewModel.ticketResult?.DefaultPayment ?: "",
                                        it.SeatsInfo.Info?.Title ?: "Row ${it.SeatsInfo.Seats.joinToString(", ") { "${it.Row}" }} Seats ${it.SeatsInfo.Seats.joinToString(
                                            ", "
                                        ) { "${it.Seats}" }}",
                                        " kr. ${(it.TotalPrice).toIntIfNotFloat},-",
                                        viewModel.ticketResult?.Screen ?: "",
                                        viewModel.ticketResult?.StartTime ?: "",
                                        " kr. ${(it.UnpaidPrice).toIntIfNotFloat},-",
                                        viewModel.isFirma
                                    )
                                }
                            }
                        }

                    }
                }
            }
            is Result.Error -> {
                // Server-side errors are shown differently per dialog: as an alert over the bottom
                // dialog, or inline as a PIN error.
                when {
                    viewModel.isSavedCard -> {
                        fragment.savedGiftcardsBottomDialog?.apply {
                            if (!isShowing)
                                return

                            // A missing error body becomes an empty string, which suppresses the
                            // alert below while the loading state is still cleared.
                            val errorString = result.error.errorBody?.string().orEmpty()
                            // Loading is stopped before any alert appears, so the bottom dialog
                            // accepts a new selection afterwards.
                            fragment.savedGiftcardsBottomDialogUI?.apply {
                                hideLoading()
                                isLoad = false
                            }
                            if (errorString.isNotEmpty()) {
                                // The alert cannot be cancelled, so only its Close button
                                // dismisses it; that button only dismisses the alert and leaves
                                // the bottom dialog open.
                                val builder: AlertDialog.Builder =
                                    AlertDialog.Builder(ctx)
                                builder.apply {
                                    setMessage(errorString)
                                    setPositiveButton(
                                        R.string.close,
                                        closeErrorSaved
                                    )
                                    setCancelable(false)
                                }

                                builder.create()
                                // show returns the displayed AlertDialog, which setTextColorAccent
                                // then styles.
                                builder.show()
                                    .setTextColorAccent()
                            }

                            // The flag is reset even when no message was shown.
                            viewModel.isSavedCard = false
                        }


                    }
                    else -> {
                        fragment.giftcardDialog?.apply {
                            if (!isShowing)
                                return

                            // The PIN dialog shows the server message in place of an alert. An
                            // empty body leaves the dialog as it was, apart from the flag reset.
                            val errorString = result.error.errorBody?.string().orEmpty()
                            if (errorString.isNotEmpty()) {
                                fragment.giftcardDialogUI?.apply {
                                    setErrorPin(errorString)
                                }
                            }

                            viewModel.isSavedCard = false
                        }
                    }
                }
            }
            is Result.Forbidden -> {
                // Forbidden does not check which dialog is showing, or whether any is. It always
                // shows an alert, even with an empty message, and it leaves isSavedCard unchanged.
                val errorString = result.error.errorBody?.string().orEmpty()

                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(ctx)
                builder.apply {
                    setMessage(errorString)
                    setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                    setCancelable(false)
                }

                builder.create()
                builder.show()
                    .setTextColorAccent()
            }
            is Result.Timeout -> {
                // Timeouts show a fixed title and message from resources instead of a server text.
                when {
                    viewModel.isSavedCard -> {
                        fragment.savedGiftcardsBottomDialog?.apply {
                            if (!isShowing)
                                return

                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(ctx)
                            builder.apply {
                                setTitle(R.string.Timeout_Title)
                                setMessage(R.string.Timeout_Subtitle)
                                setPositiveButton(
                                    R.string.close,
                                    closeTimeoutSaved
                                )
                                setCancelable(false)
                            }

                            builder.create()
                            builder.show()
                                .setTextColorAccent()
                            // The flag is cleared after the alert is shown, so the next request is
                            // routed to the PIN dialog by default.
                            viewModel.isSavedCard = false

                            // The bottom dialog's loading indicator is stopped, so the user can
                            // retry.
                            fragment.savedGiftcardsBottomDialogUI?.apply {
                                hideLoading()
                                isLoad = false
                            }
                        }

                    }
                    else -> {
                        fragment.giftcardDialog?.apply {
                            if (!isShowing)
                                return

                            // This is the same timeout alert as for the bottom dialog, but with
                            // its own Close listener.
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(ctx)
                            builder.apply {
                                setTitle(R.string.Timeout_Title)
                                setMessage(R.string.Timeout_Subtitle)
                                setPositiveButton(
                                    R.string.close,
                                    closeTimeoutGiftcard
                                )
                                setCancelable(false)
                            }

                            builder.create()
                            builder.show()
                                .setTextColorAccent()
                            viewModel.isSavedCard = false

                            // The PIN dialog is reset through clean() instead of hideLoading, so
                            // the user starts the PIN entry again.
                            fragment.giftcardDialogUI?.apply {
                                clean()
                            }
                        }
                    }
                }
            }
            is Result.NoInternet -> {
                // With no connection, both dialogs get the same message-only alert, without a
                // title. Each then resets its own UI in the same way as in the timeout branch.
                when {
                    viewModel.isSavedCard -> {
                        fragment.savedGiftcardsBottomDialog?.apply {
                            if (!isShowing)
                                return

                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(ctx)
                            builder.apply {
                                setMessage(R.string.check_your_connection)
                                setPositiveButton(
                                    R.string.close,
                                    closeNoInternetSaved
                                )
                                setCancelable(false)
                            }

                            builder.create()
                            builder.show()
                                .setTextColorAccent()
                            viewModel.isSavedCard = false

                            // This clears the loading state exactly as the timeout branch does for
                            // the bottom dialog.
                            fragment.savedGiftcardsBottomDialogUI?.apply {
                                hideLoading()
                                isLoad = false
                            }
                        }



                    }
                    else -> {
                        fragment.giftcardDialog?.apply {
                            if (!isShowing)
                                return

                            val builder =
                                AlertDialog.Builder(ctx)
                            builder.apply {
                                setMessage(R.string.check_your_connection)
                                setPositiveButton(
                                    R.string.close,
                                    closeNoInternetGiftcard
                                )
                                setCancelable(false)
                            }

                            builder.create()
                            builder.show()
                                .setTextColorAccent()
                            viewModel.isSavedCard = false

                            // clean() resets the PIN dialog after the connection alert, matching
                            // the timeout handling.
                            fragment.giftcardDialogUI?.apply {
                                clean()
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
