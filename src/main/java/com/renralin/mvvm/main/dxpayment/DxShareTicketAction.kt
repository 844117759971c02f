/*
 * Cancels the payment dialog and, if the view model holds a ticket, shares it through the branch
 * helper; without a ticket it only closes.
 */
package com.renralin.mvvm.main.dxpayment

import android.content.Context

internal class DxShareTicketAction(
    private val initializer: DxPaymentFlowBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel,
    private val ctx: Context
) : Function0<Unit> {
    override fun invoke() {
        initializer.fragment.dxPaymentFlowBottomDialog?.cancel()
        viewModel.ticket?.let { ticket ->
            viewModel.branchHelper.shareTicket(ctx, ticket.Ticket)
        }
    }
}
