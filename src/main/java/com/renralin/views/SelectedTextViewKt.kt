/*
 * Builds a SelectedTextView inside an Anko layout, applies the theme, then runs init.
 */
package com.renralin.views

import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.selectedTextView(theme: Int = 0, init: SelectedTextView.() -> Unit) =
    ankoView({ SelectedTextView(it) }, theme) { init() }
