/*
 * Passes a URL string unchanged to the view model's navigation controller to open.
 */
package com.renralin.mvvm.main.payment

class OpenUrlAction(private val viewModel: PaymentViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.navigationController.openURL(url)
    }
}
