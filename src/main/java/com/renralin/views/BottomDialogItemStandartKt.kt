/*
 * Anko-style builder that creates a BottomDialogItemStandartView row under the receiver's context,
 * wrapped with the given theme, runs init, then attaches the row to the receiver.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.bottomDialogItemStandart(
    theme: Int = 0,
    icon: Int = 0,
    text: String = "",
    isSelectable: Boolean = false,
    onClick: () -> Unit = {},
    init: View.(BottomDialogItemStandartView) -> Unit = {}
): View {
    val view = BottomDialogItemStandartView(icon, text, isSelectable, onClick)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    return view.createView(AnkoContext.create(context)).also {
        // init receives the component itself, so callers can keep it and later call setNumber,
        // setText, check or uncheck.
        it.init(view)
        AnkoInternals.addView(this, it)
    }
}
