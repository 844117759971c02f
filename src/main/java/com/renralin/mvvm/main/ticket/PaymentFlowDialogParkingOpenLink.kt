/*
 * Opens the given URL via the view model's navigation controller, if both exist.
 */
package com.renralin.mvvm.main.ticket

class PaymentFlowDialogParkingOpenLink(private val owner: PaymentFlowBottomDialogHandler) : (String) -> Unit {
    override fun invoke(url: String) {
        owner.fragment.viewModel?.navigationController?.openURL(url)
    }
}
