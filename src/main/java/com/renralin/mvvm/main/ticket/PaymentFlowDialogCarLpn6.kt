package com.renralin.mvvm.main.ticket

class PaymentFlowDialogCarLpn6(private val owner: PaymentFlowBottomDialogHandler) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The plate is stored even when no ticket id exists and booking is skipped.
        owner.fragment.viewModel?.carLpn = p1
        owner.fragment.viewModel?.ticket?.Ticket?.TicketId?.let { owner.fragment.viewModel?.bookParking(it, p1) }
    }
}
