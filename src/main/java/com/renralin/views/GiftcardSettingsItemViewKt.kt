package com.renralin.views

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The builder runs the init block on the new view before adding it to the parent, so the caller's
 * settings are applied before the view is attached.
 */
inline fun ViewManager.giftcardSettingsItemView(theme: Int = 0, init: GiftcardSettingsItemView.() -> Unit = {}): GiftcardSettingsItemView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = GiftcardSettingsItemView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
