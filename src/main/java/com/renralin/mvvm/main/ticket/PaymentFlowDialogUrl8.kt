package com.renralin.mvvm.main.ticket

class PaymentFlowDialogUrl8(private val owner: PaymentFlowBottomDialogHandler) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The URL is forwarded unchanged; skipped when there is no view model.
        owner.fragment.viewModel?.navigationController?.openURL(p1)
    }
}
