/*
 * Builds a checkout UI from caller callbacks, creates its view in a themed context, runs the
 * caller's init block on it and attaches it to this parent. Creation, init and attach must happen
 * in that order.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import com.renralin.model.CheckoutTransaction
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The callbacks are noinline because they are passed on as values to the UI object; only init is
 * inlined.
 */
inline fun ViewManager.checkoutView(
        theme: Int = 0,
        noinline btnClick: (String, String, String, Boolean?, Boolean) -> Unit,
        noinline negativeButtonWhenUserHasBoughtTickets: () -> Unit,
        noinline setCancel: (Boolean) -> Unit,
        noinline useGiftcardClick: () -> Unit,
        noinline closeClick: () -> Unit,
        noinline changePaymentClick: () -> Unit,
        noinline saveCheckoutTransaction: (CheckoutTransaction) -> Unit,
        noinline setFirmaBilete: () -> Unit = { },
        init: View.(CheckoutBottomDialogUI) -> Unit): android.view.View {
    // setFirmaBilete falls back to a no-op when omitted.
    val ui = CheckoutBottomDialogUI(btnClick, negativeButtonWhenUserHasBoughtTickets, setCancel, useGiftcardClick, closeClick, changePaymentClick, saveCheckoutTransaction, setFirmaBilete)
    // Apply the requested theme to the parent's context before inflating the UI
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context))
    // Init runs before attachment, so the view is configured before the parent sees it.
    view.init(ui)
    AnkoInternals.addView(this, view)
    // The returned view is already added to the parent.
    return view
}
