/*
 * Adds a SelectableButtonView to any parent as an Anko DSL call; the defaults are the sentinels
 * that the component replaces with white text and an accent background.
 */
@file:JvmName("SelectableButtonViewKt")

package com.renralin.views

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.selectableButtonView(
    theme: Int = 0,
    text: String = "",
    textColor: Int = -1,
    icon: Int = 0,
    bg: Drawable? = null,
    isTint:Boolean = true,
    iconPosition: String = "left",
    onClick: () -> Unit = {},
    init: View.(SelectableButtonView) -> Unit = {}): View {
    val component = SelectableButtonView(text, icon, bg, isTint, onClick, iconPosition, textColor)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = component.createView(AnkoContext.create(context))
    // init gets both the built view and the component before the view is attached, so callers can
    // keep the component for later calls such as load.
    init.invoke(view, component)
    AnkoInternals.addView(this, view)
    return view
}
