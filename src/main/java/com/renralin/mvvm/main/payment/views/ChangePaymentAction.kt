/*
 * A no-argument function object that forwards each invocation to the dialog UI's
 * changePaymentClick callback, adding no logic of its own.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import org.jetbrains.anko.AnkoContext

class ChangePaymentAction (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : () -> Unit {
    override fun invoke() {
        ui.changePaymentClick.invoke()
    }
}
