/*
 * Anko DSL builder: creates a ProcessingPaymentUI, builds its view with the given theme, runs
 * init, then attaches the view to this parent.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.processingPaymentView(theme: Int = 0, noinline closeClick: () -> Unit, init: (View, ProcessingPaymentUI) -> Unit): View {
    val ui = ProcessingPaymentUI(closeClick)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context))
    // init runs before the view is attached to the parent.
    init(view, ui)
    AnkoInternals.addView(this, view)
    return view
}
