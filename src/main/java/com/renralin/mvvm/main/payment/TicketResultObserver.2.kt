package com.renralin.mvvm.main.payment

import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Ticket
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Maps each ticket purchase result to the payment dialog. Only Ok with a non-null ticket moves the
 * flow forward.
 */
class TicketResultObserver(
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
                // Tickets and user features are refreshed on timeout as well as on success.
                viewModel.dataSender.refreshTickets()
                viewModel.dataSender.getUserFeaturesAfterRefand()
            }

            is Result.Ok -> {
                // An Ok with a null value changes nothing, so the dialog stays as it was.
                result.value?.let { ticket ->
                    viewModel.Ticket = ticket
                    fragment.getMyTicketSuccess()

                    viewModel.dataSender.refreshTickets()
                    viewModel.dataSender.getUserFeaturesAfterRefand()

                    // The ticket id is stored before pureBuyTicket() runs.
                    viewModel.TicketId = ticket.Ticket.TicketId
                    viewModel.pureBuyTicket()

                    // Dispatched to Main, so processTicketPurchase runs after onChanged returns.
                    // The launch is not tied to the fragment's lifecycle.
                    GlobalScope.launch(Dispatchers.Main) {
                        fragment.processTicketPurchase(ticket)
                    }
                }
            }

            is Result.Error -> {
                val responseString =
                    result.error.errorBody?.string().orEmpty()

                // A missing or empty error body falls back to a generic message.
                if (responseString.isNotEmpty()) {
                    fragment.paymentFlowBottomDialogUI.startPaymentFailure(
                        URLDecoder.decode(responseString, "UTF-8")
                    )
                } else {
                    // A server-supplied "PaymentError" text wins over the local string. Missing
                    // appFeatures counts as an empty map.
                    val text = viewModel.dataSender.appFeatures?.text ?: HashMap()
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
        }
    }
}
