package com.renralin.mvvm.main.payment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Purchase
import com.renralin.model.TicketsCategoriesPurchase
import com.renralin.mvvm.main.base.setTextColorAccent

/**
 * Applies a ticket category load result. Each failure kind shows a dialog that the user must
 * close, and other result kinds are ignored.
 */
internal class PaymentResultObserver(
    private val fragment: PaymentFragment,
    private val ctx: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<TicketsCategoriesPurchase>> {

    override fun onChanged(result: Result<TicketsCategoriesPurchase>?) {
        if (result is Result.NoInternet) {
            val builder = AlertDialog.Builder(ctx)
            builder.setMessage(R.string.check_your_connection)
            builder.setPositiveButton(R.string.close, NoInternetCloseListener(this))
            // The user cannot dismiss the dialog without pressing close, so the close listener
            // always runs.
            builder.setCancelable(false)
            builder.create()
            builder.show().setTextColorAccent()
        } else if (result is Result.Timeout) {
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle(R.string.Timeout_Title)
            builder.setMessage(R.string.Timeout_Subtitle)
            builder.setPositiveButton(R.string.close, TimeoutCloseListener(this))
            builder.setCancelable(false)
            builder.create()
            builder.show().setTextColorAccent()
        } else if (result is Result.Ok) {
            val ticketsCategoriesPurchase = result.value
            // An Ok result with a null value changes nothing and shows no dialog.
            if (ticketsCategoriesPurchase != null) {
                // The same value is kept in the view model, pushed to the ticket UI and persisted.
                viewModel.ticketsCategoriesPurchase = ticketsCategoriesPurchase
                fragment.paymentFlowBottomDialogUI.chooseTicketsUI.ticketsCategories = ticketsCategoriesPurchase
                viewModel.preferencesHelper.saveTicketsCategoriesPurchase(ticketsCategoriesPurchase)
                // The analytics add event is sent only when the title is non-empty and both the
                // trending movie and the provider are set.
                if (ticketsCategoriesPurchase.ECommerce.OriginalTitle.length > 0) {
                    val startTime = ticketsCategoriesPurchase.ECommerce.StartTime
                    val trendingMovie = viewModel.trendingMovie
                    if (trendingMovie != null) {
                        val provider = viewModel.provider
                        if (provider != null) {
                            val item = Purchase(
                                name = ticketsCategoriesPurchase.ECommerce.OriginalTitle,
                                brand = provider.Name,
                                id = trendingMovie.ECommerce.MovieId.toString()
                            )
                            item.time = startTime
                            item.affiliation = trendingMovie.ECommerce.Cinema
                            val gaHelper = viewModel.gaHelper
                            val activity = fragment.activity
                            // The activity is passed only while the fragment is attached to one;
                            // otherwise null is passed.
                            gaHelper.sendAdd(item, if (activity is Activity) activity else null)
                        }
                    }
                }
                // This fires for every non-null Ok result, whether or not the analytics event was
                // sent.
                viewModel.mixpanelHelper.ticket_categories_view_appeared()
            }
        } else if (result is Result.Error) {
            val response = result.error
            val string = response.errorBody?.string() ?: ""
            // A non-empty error body is shown verbatim. A missing or empty body falls back to a
            // generic message.
            if (string.length > 0) {
                val builder2 = AlertDialog.Builder(ctx)
                builder2.setMessage(string)
                builder2.setPositiveButton(R.string.close, ErrorMessageCloseListener(this, string))
                builder2.setCancelable(false)
                builder2.create()
                builder2.show().setTextColorAccent()
            } else {
                val builder3 = AlertDialog.Builder(ctx)
                builder3.setMessage(R.string.categoty_timeout_error)
                builder3.setPositiveButton(
                    R.string.close,
                    DialogInterface.OnClickListener { _, _ ->
                        val bottomSheetDialog = fragment.paymentFlowBottomDialog
                        // The bottom sheet may already be gone, so it is cancelled only if
                        // present.
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel()
                        }
                    })
                builder3.setCancelable(false)
                builder3.create()
                builder3.show().setTextColorAccent()
            }
        }
    }
}
