/*
 * Anko-style builder that creates a DxView in the parent's context, themed when needed, and
 * attaches it.
 */
package com.renralin.mvvm.main.payment.views

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.dxView(theme: Int = 0, init: DxView.() -> Unit = {}): DxView {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = DxView(ctx)
    // Configuration runs before attachment.
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
