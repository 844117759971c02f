/*
 * Declares a PaymentFailureBottomDialogUI inside an Anko layout. It builds the component with the
 * three click callbacks, creates its view in the theme-wrapped context, and hands the view and
 * component to init. It then adds the view to this parent and returns it.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.paymentFailureView(theme: Int = 0, btnClick: () -> Unit, contactSupportClick: () -> Unit, closeBtnClick: () -> Unit = {},
                              init: (View, PaymentFailureBottomDialogUI) -> Unit): View {
    val ui = PaymentFailureBottomDialogUI(btnClick, contactSupportClick, closeBtnClick)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context))
    // init runs before the view is attached, so it configures the view before the view joins the
    // parent.
    init(view, ui)
    AnkoInternals.addView(this, view)
    return view
}
