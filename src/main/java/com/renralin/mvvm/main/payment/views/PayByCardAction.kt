/*
 * Starts a card payment from the checkout dialog: it hides vippsBtnView, shows loading on
 * payBtnCard, passes false to ui.cancel, then chooses between a saved card and a new card.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import com.renralin.extentions.gone
import org.jetbrains.anko.AnkoContext

class PayByCardAction (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : () -> Unit {
    override fun invoke() {
        ui.vippsBtnView.gone()
        ui.payBtnCard.load()
        ui.cancel.invoke(false)
        // If checkoutTransaction is null, neither payment call runs, but the button stays in its
        // loading state.
        ui.checkoutTransaction?.apply {
            // A saved card is used only when DefaultPayment is non-empty and CreditCard is
            // non-null and non-empty; otherwise payByNewCard runs.
            if (this.DefaultPayment.isNotEmpty() && !this.CreditCard.isNullOrEmpty()) {
                ui.payBySavedCard(this.CreditCard ?: "")
            } else {
                ui.payByNewCard()
            }
        }
    }
}
