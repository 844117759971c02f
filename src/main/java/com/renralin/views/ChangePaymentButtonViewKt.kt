/*
 * Adds a ChangePaymentButtonView to any ViewManager, with defaults for every option but init. The
 * component builds its view in the receiver's context, themed when theme is non-zero. init then
 * gets both the view and the component, so callers can keep the component for later setter calls.
 */
@file:JvmName("ChangePaymentButtonViewKt")

package com.renralin.views

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.changePaymentButtonView(theme: Int = 0, text: String = "", iconLeft: Int = 0, iconRight: Int = 0, bg: Drawable? = null, isTint: Boolean = true, iconPosition: String = "left", noinline onClick: () -> Unit = {}, init: (View, ChangePaymentButtonView) -> Unit): View {
    val component = ChangePaymentButtonView(text, iconLeft, iconRight, bg, isTint, onClick, iconPosition)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = component.createView(AnkoContext.create(context))
    // Runs before addView, so init sees the view with no parent yet.
    init(view, component)
    AnkoInternals.addView(this, view)
    return view
}
