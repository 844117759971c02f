/*
 * Like PayByCardAction for the other button: it hides cardBtnView, shows loading on payBtnVipps,
 * passes false to ui.cancel, then calls ui.payByVipps without checking checkoutTransaction.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import com.renralin.extentions.gone
import org.jetbrains.anko.AnkoContext

class PayByVippsAction (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : () -> Unit {
    override fun invoke() {
        ui.cardBtnView.gone()
        ui.payBtnVipps.load()
        ui.cancel.invoke(false)
        ui.payByVipps()
    }
}
