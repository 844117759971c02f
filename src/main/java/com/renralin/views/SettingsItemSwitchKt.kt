/*
 * Follows the same flow as settingsItem, but for a switch row. The SettingsItemSwitchUI is passed
 * to init, so callers can keep it to call setValue, check or uncheck later. The built view is then
 * added to the parent and returned.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.settingsItemSwitch(
    theme: Int = 0,
    text: Int = 0,
    value: String = "",
    isSelectable: Boolean = false,
    isActive: Boolean = true,
    isEnable: Boolean = true,
    noinline onCheckedChange: (Boolean) -> Unit = {},
    init: View.(SettingsItemSwitchUI) -> Unit
): View {
    val ui = SettingsItemSwitchUI(text, value, isSelectable, isActive, isEnable, onCheckedChange)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(context, false))
    view.init(ui)
    AnkoInternals.addView(this, view)
    return view
}
