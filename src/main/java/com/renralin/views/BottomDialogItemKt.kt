/*
 * Anko-style builder that creates a BottomDialogItemView row under the receiver's context, lets
 * the caller customise it, then attaches it to the receiver.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.bottomDialogItem(
    theme: Int = 0,
    icon: Int = 0,
    text: String = "",
    isSelectable: Boolean = false,
    onClick: () -> Unit = {},
    init: View.(BottomDialogItemView) -> Unit = {}
): View {
    val view = BottomDialogItemView(icon, text, isSelectable, onClick)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    return view.createView(AnkoContext.create(context)).also {
        // init runs before addView, so the caller's changes are applied before the row is
        // attached.
        it.init(view)
        AnkoInternals.addView(this, it)
    }
}
