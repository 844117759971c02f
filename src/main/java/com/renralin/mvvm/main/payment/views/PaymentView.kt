/*
 * Builds a PaymentBottomDialogUI view in Anko DSL style inside any ViewManager, handing it the
 * close, failure, success and loaded callbacks, then lets init configure it before attaching and
 * returning it.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.paymentView(
    theme: Int = 0, closeClick: () -> Unit,
    paymentFailure: (link: String) -> Unit,
    paymentSuccess: (paymentSessionId: String, gateway: String) -> Unit,
    paymentLoaded: () -> Unit,
    init: (View, PaymentBottomDialogUI) -> Unit
): View {
    val ui = PaymentBottomDialogUI(
        closeClick,
        paymentFailure,
        paymentSuccess,
        paymentLoaded
    )
    // With the default theme 0 the parent's context is used as is; any other value wraps it with
    // that theme.
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context))
    init(view, ui)
    AnkoInternals.addView(this, view)
    return view
}
