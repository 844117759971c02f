/*
 * Saves the given plate as carLpn, then books parking with it only when the ticket has a TicketId.
 */
package com.renralin.mvvm.main.ticket

class PaymentFlowDialogParkingEnableConfirm(private val owner: PaymentFlowBottomDialogHandler) : (String) -> Unit {
    override fun invoke(carLpn: String) {
        owner.fragment.viewModel?.carLpn = carLpn
        owner.fragment.viewModel?.ticket?.Ticket?.TicketId?.let { owner.fragment.viewModel?.bookParking(it, carLpn) }
    }
}
