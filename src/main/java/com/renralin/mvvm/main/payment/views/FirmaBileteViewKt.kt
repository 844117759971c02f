/*
 * Anko-style builder that creates a FirmaBileteView, runs the caller's setup, then attaches it.
 */
package com.renralin.mvvm.main.payment.views

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * init has no default, so every call must supply a setup block.
 */
inline fun ViewManager.firmaBileteView(theme: Int = 0, init: FirmaBileteView.() -> Unit): FirmaBileteView {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = FirmaBileteView(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
