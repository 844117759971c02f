/*
 * Lets Anko layouts add a switch row with a subtitle. It builds the component from the arguments,
 * creates its view in a themed context, runs init with the component and then adds the view to
 * this parent and returns it.
 */
package com.renralin.views

import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.settingsSwitchItemWithSubtitleView(theme: Int = 0, title: Int = 0, subtitle: Int = 0, isEnable: Boolean = false,
                                                   isSelectable: Boolean = false, isActive: Boolean = true, onChange: (Boolean) -> Unit = {},
                                                   init: View.(SettingsSwitchItemWithSubtitleView) -> Unit =
        {}): View {
    val component = SettingsSwitchItemWithSubtitleView(title, subtitle, isEnable, isSelectable, isActive, onChange)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = component.createView(AnkoContext.create(context))
    // init runs before addView, so setup applies before the view joins its parent.
    view.init(component)
    AnkoInternals.addView(this, view)
    return view
}
