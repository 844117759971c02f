/*
 * Anko DSL builder that creates a PaymentHeaderView with an optional theme, runs init on it, then
 * adds it to the receiving ViewManager.
 */
@file:JvmName("PaymentHeaderViewKt")

package com.renralin.views

import android.view.ViewManager

import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.paymentHeaderView(theme: Int = 0, init: PaymentHeaderView.() -> Unit = {}): PaymentHeaderView {
    val view = PaymentHeaderView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme))
    init(view)
    AnkoInternals.addView(this, view)
    return view
}
