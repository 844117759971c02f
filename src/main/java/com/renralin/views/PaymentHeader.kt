/*
 * Builds a PaymentHeaderUI from the arguments, wraps the context with the optional theme, inflates
 * the view, runs the caller's init block on it, then adds it to this ViewManager and returns it.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager

import com.renralin.R

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.paymentHeader(
    theme: Int = 0,
    title: String,
    isClose: Boolean = false,
    isSwipe:Boolean = true,
    icon: Int = R.drawable.ic_close,
    iconTint: Int = -1,
    closeClick: () -> Unit = {},
    init: View.(PaymentHeaderUI) -> Unit
): View {
    val utils = PaymentHeaderUI(title, isClose, isSwipe, closeClick, icon, iconTint)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = utils.createView(AnkoContext.create(context, false))
    // init runs before the view is attached and receives the UI object, so the caller can keep it
    // for later calls.
    view.init(utils)
    AnkoInternals.addView(this, view)
    return view
}
