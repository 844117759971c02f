/*
 * Adds the loading button to any Anko layout as a DSL call. It wraps the parent's context in the
 * given theme, builds the view through SelectableButtonWithLoadingUI, lets init adjust it before
 * it is added, and returns it.
 */
package com.renralin.views

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewManager

import com.renralin.R

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.selectableButtonWithLoadingView(theme: Int = 0,
                                           text: String = "",
                                           textColorResource: Int=R.color.white,
                                           icon: Int = 0,
                                           bg: Drawable? = null,
                                           isTint:Boolean = true,
                                           iconPosition:String="left",
                                           onClick: () -> Unit = {},
                                           init: (View, SelectableButtonWithLoadingUI) -> Unit = { _, _ -> })
        : View {
    val selectableButtonUI = SelectableButtonWithLoadingUI(text,icon,bg,isTint, onClick,iconPosition,textColorResource)
    // A theme of 0, the default, keeps the parent's context unwrapped.
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = selectableButtonUI.createView(AnkoContext.create(context))
    // init also receives the UI object so callers can keep it for load, unload and enable, and it
    // runs before addView.
    init(view, selectableButtonUI)
    AnkoInternals.addView(this, view)
    return view
}
