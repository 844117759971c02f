/*
 * Click listener that pays with a gift card and routes by giftcardType between payByNorgesbillett
 * and payByGiftcard, behind a shared touch lock.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import com.renralin.adapters.UniversalAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext

class PayOrGiftcardClickListener (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // UniversalAdapter.isTouch is a global flag shared with other listeners; while it is set,
        // this click is ignored.
        if (UniversalAdapter.isTouch) return

        UniversalAdapter.isTouch = true
        // Releases the lock 800 ms later on the main thread, so a second tap within that window is
        // dropped.
        GlobalScope.launch(Dispatchers.Main) {
            delay(800)
            UniversalAdapter.isTouch = false
        }

        ui.cancel.invoke(false)
        // This is an exact, case-sensitive match; any other value goes to payByGiftcard.
        if (ui.giftcardType == "norgesbillett") {
            ui.payByNorgesbillett()
        } else {
            ui.payByGiftcard()
        }
    }
}
