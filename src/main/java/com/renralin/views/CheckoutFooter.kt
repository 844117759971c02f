/*
 * Adds a CheckoutFooterView to any ViewManager. It gives init both the built view and the
 * component, so callers can keep a reference to the component.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.checkoutFooter(theme: Int = 0, titleResource: Int, noinline payClick: () -> Unit = {}, noinline changePaymentClick: () -> Unit = {}, init: (View, CheckoutFooterView) -> Unit): View {
    val component = CheckoutFooterView(titleResource, payClick, changePaymentClick)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    // Two separate callbacks let the pay action and the payment-change action be wired
    // independently.
    val view = component.createView(AnkoContext.create(context))
    init(view, component)
    AnkoInternals.addView(this, view)
    return view
}
