/*
 * Click listener that forwards every click to ui.useGiftcardClick. Unlike
 * PayOrGiftcardClickListener, it has no touch lock.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import org.jetbrains.anko.AnkoContext

class UseGiftcardClickListener (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.useGiftcardClick.invoke()
    }
}
