/*
 * Books parking for the current ticket with the given number, and does nothing while the view
 * model holds no ticketId.
 */
package com.renralin.mvvm.main.payment

import kotlin.jvm.internal.Lambda

internal class BookParkingAction(
    private val fragment: PaymentFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(number: String) {
        viewModel.ticketId?.also { ticketId ->
            fragment.bookParking(ticketId, number)
        }
    }
}
