/*
 * Builds a SettingsItemView from the arguments and inflates it under the caller's theme. It then
 * hands the view and the component to init, adds the view to the parent and returns it.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.settingsItem(
    theme: Int = 0,
    text: Int = 0,
    value: String = "",
    isSelectable: Boolean = false,
    isActive: Boolean = true,
    noinline onClick: () -> Unit = {},
    init: View.(SettingsItemView) -> Unit = {}
): View {
    val settingsItemView = SettingsItemView(text, value, isSelectable, isActive, onClick)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = settingsItemView.createView(AnkoContext.create(context, false))
    // init runs before addView, so configuration is finished before the view joins the parent.
    view.init(settingsItemView)
    AnkoInternals.addView(this, view)
    return view
}
