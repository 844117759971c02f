/*
 * Click listener that invokes ui.setFirmaBilete. It uses the same UniversalAdapter.isTouch lock as
 * PayOrGiftcardClickListener, so any lock-guarded tap within 800 ms of an accepted one is ignored.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import com.renralin.adapters.UniversalAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext

class SetFirmaBileteClickListener (private val ankoContext: AnkoContext<CheckoutBottomDialogView>, private val ui: CheckoutBottomDialogUI, private val uiAnkoContext: AnkoContext<View>) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (UniversalAdapter.isTouch) return

        // The lock is set before the callback runs, so a click that arrives while the callback is
        // running is also dropped.
        UniversalAdapter.isTouch = true
        GlobalScope.launch(Dispatchers.Main) {
            delay(800)
            UniversalAdapter.isTouch = false
        }

        ui.setFirmaBilete.invoke()
    }
}
