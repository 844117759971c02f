/*
 * Lets Anko layouts declare a PaymentSuccessDxView inline: the view is themed, configured by the
 * init block, then attached to the parent and returned.
 */
package com.renralin.mvvm.main.payment.views

import android.view.ViewManager

import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.paymentSuccessDxView(theme: Int = 0, init: PaymentSuccessDxView.() -> Unit = {}): PaymentSuccessDxView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = PaymentSuccessDxView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
