/*
 * Builds a PaymentSuccessBottomDialogUI view in Anko DSL style inside any ViewManager, passing
 * btnClick to the UI, and returns the view once it is attached.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.paymentSuccessView(
    theme: Int = 0,
    btnClick: (link: String) -> Unit,
    init: (View, PaymentSuccessBottomDialogUI) -> Unit): View {
    val ui = PaymentSuccessBottomDialogUI(
        btnClick
    )
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context))
    // init gets the view and its UI before addView, so any setup is done before the view joins its
    // parent.
    init(view, ui)
    AnkoInternals.addView(this, view)
    return view
}
