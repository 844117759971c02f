/*
 * Anko DSL builder that creates a ChooseSeatsBottomDialogUI with the given callbacks and builds
 * its view in a context wrapped with the theme. It passes the UI object to init, so the caller can
 * keep it for later calls, then attaches the view.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.chooseSeatsView(theme: Int = 0,
                                btnClick: (transactionId: String) -> Unit,
                                closeClick: () -> Unit,
                                init: View.(ChooseSeatsBottomDialogUI) -> Unit): View {
    val ui = ChooseSeatsBottomDialogUI(
        btnClick = btnClick,
        closeClick = closeClick
    )
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context))
    // init runs before addView, so the view is not yet attached to its parent.
    view.init(ui)
    AnkoInternals.addView(this, view)
    return view
}
