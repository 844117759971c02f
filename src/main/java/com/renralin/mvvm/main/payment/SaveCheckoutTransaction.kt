/*
 * Passes a received checkout transaction straight to the view model to be saved, adding no logic.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.CheckoutTransaction

class SaveCheckoutTransaction(private val viewModel: PaymentViewModel) :
    (CheckoutTransaction) -> Unit {
    override fun invoke(transaction: CheckoutTransaction) {
        viewModel.saveCheckoutTransaction(transaction)
    }
}
