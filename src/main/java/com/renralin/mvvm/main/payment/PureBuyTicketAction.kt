/*
 * Starts the view model's pure ticket purchase; no checks are made here.
 */
package com.renralin.mvvm.main.payment

class PureBuyTicketAction(private val viewModel: PaymentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.pureBuyTicket()
    }
}
