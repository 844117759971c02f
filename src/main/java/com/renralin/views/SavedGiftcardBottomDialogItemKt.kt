/*
 * Anko DSL builder that creates a SavedGiftcardBottomDialogItem in the parent's themed context,
 * configures it, then adds it to the parent.
 */
@file:JvmName("SavedGiftcardBottomDialogItemKt")

package com.renralin.views

import android.content.Context
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.savedGiftcardBottomDialogItem(theme: Int = 0, init: SavedGiftcardBottomDialogItem.() -> Unit): SavedGiftcardBottomDialogItem {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = SavedGiftcardBottomDialogItem(context)
    // Configuration runs before the view is attached.
    init.invoke(view)
    AnkoInternals.addView(this, view)
    return view
}
