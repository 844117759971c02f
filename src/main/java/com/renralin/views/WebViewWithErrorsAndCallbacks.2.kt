package com.renralin.views

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Anko DSL builder: creates a [WebViewWithErrorsAndCallbacks], applies [init] and adds it to this manager.
 */
inline fun ViewManager.webViewWithErrorsAndCallbacks(theme: Int = 0, init: WebViewWithErrorsAndCallbacks.() -> Unit = {}): WebViewWithErrorsAndCallbacks {
    // With theme 0 the manager's context is used without wrapping.
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = WebViewWithErrorsAndCallbacks(ctx)
    // init runs before addView, so it configures the view while still detached.
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
