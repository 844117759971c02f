/*
 * Handles a chosen ticket category: it records the choice on the view model, reports it to two
 * analytics helpers, starts the transaction and clears the payment URL.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.PostTicket
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent

import kotlin.jvm.internal.Lambda

internal class ChooseTicketsAction(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(2), (PostTicket, Int) -> Unit {
    override fun invoke(postTicket: PostTicket, countOfTickets: Int) {
        viewModel.postTicketValue = postTicket
        // The analytics purchase is sent only when ticket categories are loaded and the movie's
        // original title is not empty.
        viewModel.ticketsCategoriesPurchase?.also {
            if (it.ECommerce.OriginalTitle.isNotEmpty()) {
                val purchase = Purchase(
                    name = it.ECommerce.OriginalTitle,
                    affiliation = it.ECommerce.Screen,
                    sku = it.ECommerce.MovieId.toString(),
                    categories = mutableListOf<SeatsEvent>()
                )

                // Inside this loop it is each seat; after the loop it again means the loaded
                // ticket categories.
                postTicket.seats.forEach {
                    purchase.categories?.add(SeatsEvent(number = it.number, PrintName = it.PrintName, price = it.price))
                }

                purchase.time = it.ECommerce.StartTime
                // This overwrites the Screen value set in the constructor, so the purchase is sent
                // with the cinema as its affiliation.
                purchase.affiliation = it.ECommerce.Cinema
                viewModel.gaHelper.sendChooseCategoriesStep(purchase, fragment.activity)
            }
        }
        // These three calls run whether or not either analytics branch ran.
        viewModel.savePostTicket(postTicket)
        viewModel.saveCountOfTickets(countOfTickets)
        viewModel.startTransaction(postTicket)

        viewModel.trendingMovie?.also {
            it.Data?.also {
                val title = it.title ?: ""
                // Two seats, Adult number 1 and Adult number 2, are sent as "Adult, Adult" and as
                // "Adult (1), Adult (2)".
                viewModel.mixpanelHelper.tickets_order_categories_selected(
                    viewModel.trendingMovie?.ECommerce?.MovieId.toString(), title
                    , postTicket.seats.joinToString(", ", transform = SeatPrintName)
                    , postTicket.seats.joinToString(", ", transform = SeatPrintNameWithNumber),
                    countOfTickets
                )
            }
        }
        fragment.paymentFlowBottomDialogUI.paymentUI.clearUrl()
    }
}
