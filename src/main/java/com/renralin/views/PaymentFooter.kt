/*
 * Builds a PaymentFooterView under a context wrapped with theme, hands the footer to init, then
 * attaches its view to this parent.
 */
package com.renralin.views

import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.paymentFooter(theme: Int = 0, titleResource: Int, noinline btnClick: () -> Unit = {}, init: View.(PaymentFooterView) -> Unit): View {
    val footer = PaymentFooterView(titleResource, btnClick)
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = footer.createView(AnkoContext.create(context))
    // init runs before addView, so the caller can configure the view and keep the footer first.
    view.init(footer)
    AnkoInternals.addView(this, view)
    return view
}
