package com.renralin.mvvm.main.payment

import com.renralin.model.PostTicket
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent

import kotlin.jvm.internal.Lambda

/**
 * Handles the chosen tickets. It stores them, starts the transaction and sends analytics.
 */
internal class PaymentFragmentPaymentFlowBottomDialog2_2(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(2), (PostTicket, Int) -> Unit {
    override fun invoke(postTicket: PostTicket, countOfTickets: Int) {
        viewModel.postTicketValue = postTicket
        viewModel.ticketsCategoriesPurchase?.also {
            // With an empty original title the analytics step is skipped, but saving and the
            // transaction still go ahead.
            if (it.eCommerce.originalTitle.isNotEmpty()) {
                val purchase = Purchase(
                    originalTitle = it.eCommerce.originalTitle,
                    affiliation = it.eCommerce.screen,
                    id = it.eCommerce.movieId.toString(),
                    categories = mutableListOf<SeatsEvent>()
                )

                postTicket.seats.forEach {
                    // Adds one category per seat. Seats with the same number are not merged.
                    purchase.categories?.add(SeatsEvent(id = it.number, name = it.printName, price = it.price))
                }

                purchase.time = it.eCommerce.startTime
                purchase.affiliation = it.eCommerce.cinema
                viewModel.gaHelper.sendChooseCategoriesStep(purchase, fragment.activity)
            }
        }
        // Ticket and count are saved before the transaction starts.
        viewModel.savePostTicket(postTicket)
        viewModel.saveCountOfTickets(countOfTickets)
        viewModel.startTransaction(postTicket)

        viewModel.trendingMovie?.also {
            it.data?.also {
                val title = it.title ?: ""
                viewModel.mixpanelHelper.tickets_order_categories_selected(
                    it.movieId.toString(), title
                    , postTicket.seats.joinToString(", ", transform = JM_PaymentFragmentPaymentFlowBottomDialog2_2_2_1)
                    , postTicket.seats.joinToString(", ", transform = JM_PaymentFragmentPaymentFlowBottomDialog2_2_2_2),
                    countOfTickets
                )
            }
        }
        fragment.paymentFlowBottomDialogUI.paymentUI.clearUrl()
    }
}
