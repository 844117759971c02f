/*
 * Anko DSL builder that creates a CustomViewPager in the optionally themed context, applies the
 * init block and adds the pager to the receiving ViewManager.
 */
package com.renralin.views

import android.view.ViewManager

import org.jetbrains.anko.AnkoViewDslMarker
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.customViewPager(theme: Int = 0, init: (@AnkoViewDslMarker CustomViewPager).() -> Unit): CustomViewPager {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = CustomViewPager(context)
    // Runs before addView, so settings applied here exist before the pager is attached.
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
