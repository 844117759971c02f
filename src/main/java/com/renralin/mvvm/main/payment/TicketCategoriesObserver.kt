/*
 * Two lifecycle Observers handle results from the payment flow, turning each Result variant into
 * dialogs, payment-sheet UI steps and analytics events. TicketCategoriesObserver handles the
 * ticket-categories load. On success it stores the value in the view model, the sheet UI and
 * preferences; on no-internet, timeout or error it shows a dialog. CompleteTransactionObserver
 * handles transaction completion. It routes on TerminalUrl to Vipps, to a deeplink result page, or
 * to the in-sheet payment page, and without a URL it takes the ticket straight from the result.
 * Both share PaymentViewModel state, so categories data stored by the first observer decides
 * whether the second shows the success screen.
 */
package com.renralin.mvvm.main.payment

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Purchase
import com.renralin.model.TicketsCategoriesPurchase
import com.renralin.mvvm.main.base.setTextColorAccent
import android.util.Log
import com.renralin.RenraLin
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.CompleteTransaction
import com.renralin.model.SeatsEvent
import com.renralin.model.Ticket
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; every outcome is written to the fragment's UI, the view model,
 * preferences, or a new AlertDialog.
 */
internal class TicketCategoriesObserver(
    private val fragment: PaymentFragment,
    private val ctx: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<TicketsCategoriesPurchase>>, TicketCategoriesObserveHandler {
    /**
     * Exposes the fragment through the handler interface; the cancel listeners below are given
     * this observer rather than the fragment.
     */
    override val paymentFragment get() = fragment

    override fun onChanged(result: Result<TicketsCategoriesPurchase>) {
        // No connection: the dialog is non-cancelable, so its close button, handled by
        // CategoriesNoInternetCancelListener, is the only way out.
        if (result is Result.NoInternet) {
            val builder = AlertDialog.Builder(ctx)
            builder.setMessage(R.string.check_your_connection)
            builder.setPositiveButton(R.string.close, CategoriesNoInternetCancelListener(this))
            builder.setCancelable(false)
            builder.create()
            // show() builds and displays the dialog, and the AlertDialog it returns is what
            // setTextColorAccent styles.
            builder.show().setTextColorAccent()
        } else if (result is Result.Timeout) {
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle(R.string.Timeout_Title)
            builder.setMessage(R.string.Timeout_Subtitle)
            builder.setPositiveButton(R.string.close, CategoriesTimeoutCancelListener(this))
            builder.setCancelable(false)
            builder.create()
            builder.show().setTextColorAccent()
        } else if (result is Result.Ok) {
            // An Ok carrying null is ignored entirely, including the Mixpanel event below.
            val ticketsCategoriesPurchase = result.value
            if (ticketsCategoriesPurchase != null) {
                // Stored in three places, in this order. The view model copy is later checked by
                // CompleteTransactionObserver before it shows the success screen; the other two
                // are the ticket chooser UI and preferences.
                viewModel.ticketsCategoriesPurchase = ticketsCategoriesPurchase
                fragment.paymentFlowBottomDialogUI.chooseTicketsUI.setTicketsCategories(ticketsCategoriesPurchase)
                viewModel.preferencesHelper.saveTicketsCategoriesPurchase(ticketsCategoriesPurchase)
                // The GA add event needs a non-empty OriginalTitle plus both trendingMovie and
                // provider. If any is missing, the event is skipped but the rest of this branch
                // still runs.
                if (ticketsCategoriesPurchase.ECommerce.OriginalTitle.length > 0) {
                    val startTime = ticketsCategoriesPurchase.ECommerce.StartTime
                    val trendingMovie = viewModel.trendingMovie
                    if (trendingMovie != null) {
                        val provider = viewModel.provider
                        if (provider != null) {
                            // The name comes from the categories response, the brand is the
                            // provider's Name and the sku is the trending movie's MovieId, e.g.
                            // MovieId 1234 becomes sku "1234".
                            val item = Purchase(
                                name = ticketsCategoriesPurchase.ECommerce.OriginalTitle,
                                brand = provider.Name,
                                sku = trendingMovie.ECommerce.MovieId.toString()
                            )
                            item.time = startTime
                            item.affiliation = trendingMovie.ECommerce.Cinema
                            viewModel.gaHelper.sendAdd(item, fragment.activity)
                        }
                    }
                }
                // Sent for every non-null Ok, whether or not the GA event above fired.
                viewModel.mixpanelHelper.ticket_categories_view_appeared()
            }
        } else if (result is Result.Error) {
            val response = result.error
            // A missing or empty error body falls through to the generic categories error dialog
            // below.
            val string = response.errorBody?.string() ?: ""
            if (string.length > 0) {
                val builder2 = AlertDialog.Builder(ctx)
                builder2.setMessage(string)
                // The server's body text is shown as is and is also handed to the listener
                // together with this observer.
                builder2.setPositiveButton(R.string.close, CategoriesErrorCancelListener(this, string))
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
                        // The close button cancels the payment-flow sheet when one exists; with no
                        // sheet it does nothing else.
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

/**
 * Observes the transaction-completion result; fragment and viewModel are public overrides required
 * by PaymentObserveHandler.
 */
class CompleteTransactionObserver(
    override val fragment: PaymentFragment,
    private val context: Context,
    override val viewModel: PaymentViewModel
) : Observer<Result<CompleteTransaction>>, PaymentObserveHandler {

    /**
     * An Ok with a null value does nothing, and any Result variant other than the four handled
     * falls into the empty else.
     */
    override fun onChanged(result: Result<CompleteTransaction>) {
        when (result) {
            is Result.Ok -> {

                if (result.value != null) {

                    Log.i("DLink", "TerminalUrl ${result.value.TerminalUrl}")
                    // A non-empty TerminalUrl is routed by substring; an empty or null one is
                    // handled from result.value.Ticket in the else below.
                    if (!result.value.TerminalUrl.isNullOrEmpty()) {
                        // Branch order matters: a URL containing both "vipps" and the deeplink
                        // takes the Vipps path. All matching is case-sensitive.
                        when {
                            result.value.TerminalUrl.contains("vipps") -> {
                                // Vipps is started only while the checkout UI holds a transaction;
                                // otherwise this result is dropped.
                                if (fragment.paymentFlowBottomDialogUI.checkoutUI.checkoutTransaction != null) {
                                    fragment.paymentThroughVipps(result.value.TerminalUrl)
                                }
                            }
                            // The deeplink is read from remote config each time this is evaluated;
                            // the application context must be a RenraLin or the cast throws.
                            result.value.TerminalUrl.contains(
                                RemoteConfigHelper(context.applicationContext as RenraLin).getDeeplink()
                            ) -> {
                                // Runs for every deeplink result before success or failure is
                                // checked. Tickets and user features are refreshed and the shared
                                // needToLoad flag is set even when the payment failed.
                                CustomTabFragment.needToLoad = true
                                viewModel.dataSender.refreshTickets()
                                viewModel.dataSender.getUserFeaturesAfterRefand()
                                when {
                                    // Failure needs both markers. A paymentFailure URL without
                                    // errorText= is not shown as a failure and, unless it also
                                    // says paymentSuccessful, gets nothing beyond the refresh
                                    // above.
                                    result.value.TerminalUrl.contains("paymentFailure") && result.value.TerminalUrl.contains(
                                        "errorText="
                                    ) -> {
                                        // Takes the text after the first '?' and then after
                                        // errorText=. For example,
                                        // '...paymentFailure?errorText=Card%20declined' yields
                                        // 'Card%20declined', which URLDecoder turns into 'Card
                                        // declined'.
                                        val urlRes =
                                            result.value.TerminalUrl.split("?")[1].split("errorText=")[1]
                                        fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                                            URLDecoder.decode(
                                                urlRes,
                                                "UTF-8"
                                            )
                                        )
                                        // A failure read from the URL also logs the PAYMENT_ERROR
                                        // screen view; the Error branch below does not.
                                        viewModel.gaHelper.sendScreenView(
                                            GAHelper.GAEventType.PAYMENT_ERROR,
                                            fragment.activity
                                        )
                                    }
                                    // Success path: parse the query and record the ticket, then
                                    // show the finish text and, one second later, either parking
                                    // or the success screen.
                                    result.value.TerminalUrl.contains("paymentSuccessful") -> {
                                        // Takes everything after the last '?' and lowercases it,
                                        // so key matching ignores case and the extracted values
                                        // are lowercase too.
                                        val urlRes =
                                            result.value.TerminalUrl.split("?").last().lowercase()
                                        // The first query pair whose text contains "id" gives the
                                        // ticket id. For 'id=42&parking=true' the pairs are
                                        // 'id=42' and 'parking=true', so ticketId becomes "42";
                                        // with no match it is "".
                                        viewModel.ticketId = urlRes.split("&")
                                            .firstOrNull { it.contains("id") }?.split("=")?.last()
                                            ?: ""
                                        // Called right after ticketId is set and before the
                                        // delayed UI, so it sees the id parsed from this URL.
                                        viewModel.pureBuyTicket()
                                        // Same lookup for parking: 'parking=true' gives "true",
                                        // while absence gives "", which the check below treats as
                                        // no parking.
                                        val parking = urlRes.split("&")
                                            .firstOrNull { it.contains("parking") }?.split("=")
                                            ?.last() ?: ""
                                        // Runs on the main thread so the UI calls are allowed;
                                        // delay suspends the coroutine for one second without
                                        // blocking that thread.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            fragment.paymentFlowBottomDialogUI.showPaymentTextFinish()
                                            delay(1000)
                                            // Parking is offered only when the URL says
                                            // parking=true and the view model reports parking
                                            // enabled.
                                            if (parking.equals("true", true) &&
                                                viewModel.getParkingEnabled()
                                            ) {
                                                fragment.paymentFlowBottomDialogUI.startParking(
                                                    viewModel.ticketId ?: ""
                                                )
                                                viewModel.gaHelper.sendScreenView(
                                                    GAHelper.GAEventType.PARKING,
                                                    fragment.activity
                                                )
                                            } else {
                                                // Needs both a checkout transaction and a ticket id.
                                                // The success screen also needs
                                                // ticketsCategoriesPurchase, but the PAYMENT_SUCCESS
                                                // screen view is sent without it.
                                                viewModel.checkoutTransactionValue?.let { transaction ->
                                                    viewModel.ticketId?.let {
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
                                                    }
                                                }
                                            }
                                            // The Mixpanel order event follows either the parking
                                            // or the success branch. It uses the trending movie's
                                            // id and title, with an empty title when Data.title is
                                            // null.
                                            viewModel.trendingMovie?.let {
                                                viewModel.mixpanelHelper.tickets_order_successful(
                                                    it.ECommerce.MovieId.toString(), it.Data.title ?: ""
                                                )
                                            }
                                        }
                                        // The GA ecommerce event is sent immediately, outside the
                                        // coroutine, so here it fires before the delayed UI step.
                                        // It needs categories data, a checkout transaction and a
                                        // non-empty OriginalTitle.
                                        viewModel.ticketsCategoriesPurchase?.let { ggCat ->
                                            viewModel.checkoutTransactionValue?.let { check ->
                                                if (ggCat.ECommerce.OriginalTitle.isNotEmpty()) {
                                                    // Built from the checkout's transaction id and price
                                                    // plus the categories' title, screen and movie id;
                                                    // TotalPrice is converted to Double.
                                                    val pur = Purchase(
                                                        check.TransactionId,
                                                        check.TotalPrice.toDouble(),
                                                        ggCat.ECommerce.OriginalTitle,
                                                        ggCat.ECommerce.Screen,
                                                        ggCat.ECommerce.MovieId.toString()
                                                    )
                                                    // Only the first gift card's Name is reported as the
                                                    // coupon.
                                                    if (check.GiftCards.isNotEmpty()) {
                                                        pur.coupone =
                                                            check.GiftCards[0].Name
                                                    }
                                                    // Adds one SeatsEvent per seat of the saved
                                                    // postTicket. If postTicket, its seats or
                                                    // pur.categories is null, no seats are added.
                                                    viewModel.preferencesHelper.postTicket?.seats?.forEach { seat ->
                                                        pur.categories?.add(
                                                            SeatsEvent(
                                                                seat.number,
                                                                seat.PrintName,
                                                                seat.price
                                                            )
                                                        )
                                                    }
                                                    // Time and affiliation come from preferences and the
                                                    // categories' Cinema, not from the checkout.
                                                    pur.time =
                                                        viewModel.preferencesHelper.startTime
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
                            }
                            else -> {
                                // Any other URL is loaded into the in-sheet payment view, but only
                                // while a checkout transaction exists. The sheet is set
                                // non-cancelable before that page is shown.
                                if (fragment.paymentFlowBottomDialogUI.checkoutUI.checkoutTransaction != null) {
                                    fragment.paymentFlowBottomDialog?.setCancelable(false)
                                    fragment.paymentFlowBottomDialogUI.paymentUI.loadUrl(result.value.TerminalUrl)
                                    fragment.paymentFlowBottomDialogUI.showPayment()
                                }
                            }
                        }
                    } else {
                        // No TerminalUrl: refresh first. If the result has a Ticket, build the
                        // view model's Ticket from it and the Advertisement, then run the success
                        // flow; a null Ticket stops after the refresh.
                        CustomTabFragment.needToLoad = true
                        viewModel.dataSender.refreshTickets()
                        viewModel.dataSender.getUserFeaturesAfterRefand()
                        result.value.Ticket?.let { ticket ->
                            viewModel.ticket = Ticket(result.value.Advertisement, ticket)

                            fragment.getMyTicketSuccess()

                            // Here ticketId comes from the ticket rather than a URL, and it is set
                            // before pureBuyTicket is called.
                            viewModel.ticketId = ticket.TicketId
                            viewModel.pureBuyTicket()
                            GlobalScope.launch(Dispatchers.Main) {
                                fragment.paymentFlowBottomDialogUI.showPaymentTextFinish()
                                delay(1000)
                                // Parking depends on the ticket's ParkingDiscountEnabled flag
                                // instead of a URL parameter, combined with the view-model
                                // setting.
                                val parking = ticket.ParkingDiscountEnabled && viewModel.getParkingEnabled()
                                when {
                                    parking -> {
                                        fragment.paymentFlowBottomDialogUI.startParking(ticket.TicketId)
                                        viewModel.gaHelper.sendScreenView(
                                            GAHelper.GAEventType.PARKING,
                                            fragment.activity
                                        )
                                    }
                                    else -> {
                                        // Same gating as the URL path: the success screen needs
                                        // categories data, while the PAYMENT_SUCCESS screen view
                                        // only needs the transaction and ticket id.
                                        viewModel.checkoutTransactionValue?.let { transaction ->
                                            viewModel.ticketId?.let {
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
                                            }
                                        }
                                    }
                                }
                                viewModel.trendingMovie?.let {
                                    viewModel.mixpanelHelper.tickets_order_successful(
                                        it.ECommerce.MovieId.toString(), it.Data.title ?: ""
                                    )
                                }
                                // Unlike the URL path, this GA ecommerce event is inside the
                                // coroutine, so it is sent after the one-second delay and the
                                // parking or success step.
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
                                            if (check.GiftCards.isNotEmpty()) {
                                                pur.coupone = check.GiftCards[0].Name
                                            }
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
                    }
                }
            }
            is Result.Error -> {
                when (result.error) {
                    else -> {
                        // A non-empty error body is treated as URL-encoded text and decoded before
                        // the failure screen shows it, e.g. 'Card%20declined' is shown as 'Card
                        // declined'.
                        val text = result.error.errorBody?.string() ?: ""
                        if (text.isNotEmpty())
                            fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                                URLDecoder.decode(
                                    text,
                                    "UTF-8"
                                )
                            )
                        else {

                            // Empty body: use the server-configured PaymentError text from
                            // appFeatures.Text when that key exists, otherwise the local
                            // categoty_timeout_error string. A missing appFeatures counts as an
                            // empty map.
                            val text =
                                (viewModel.dataSender.appFeatures?.Text ?: hashMapOf())
                            fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                                if (text.containsKey("PaymentError")) text["PaymentError"].toString()
                                else fragment.resources.getString(R.string.categoty_timeout_error)
                            )
                        }
                    }
                }
            }
            is Result.NoInternet -> {
                // Unlike TicketCategoriesObserver, this no-internet dialog finishes the whole
                // activity when its button is pressed, and it cannot be dismissed any other way.
                val builder1: AlertDialog.Builder =
                    AlertDialog.Builder(context)
                builder1.setTitle(R.string.error)
                builder1.setMessage(R.string.Internet_connection_appears)

                builder1.setPositiveButton(
                    R.string.close,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(
                            dialog: DialogInterface?,
                            id: Int
                        ) {
                            fragment.activity?.finish()
                        }
                    })

                builder1.setCancelable(false)

                builder1.create()
                val okButton: AlertDialog = builder1.show()
                setTextColorAccent(okButton)

            }
            is Result.Timeout -> {
                // The same refresh as a completed payment runs before the timeout dialog, even
                // though no result arrived. The dialog's close button then finishes the activity.
                CustomTabFragment.needToLoad = true
                viewModel.dataSender.refreshTickets()
                viewModel.dataSender.getUserFeaturesAfterRefand()
                val builder1: AlertDialog.Builder =
                    AlertDialog.Builder(context)
                builder1.setTitle(R.string.error)
                builder1.setMessage(R.string.Timeout_Subtitle)

                builder1.setPositiveButton(
                    R.string.close,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(
                            dialog: DialogInterface?,
                            id: Int
                        ) {
                            fragment.activity?.finish()
                        }
                    })

                builder1.setCancelable(false)

                builder1.create()
                val okButton: AlertDialog = builder1.show()
                setTextColorAccent(okButton)
            }
            else -> {}
        }

    }
}
