/*
 * Anko-style builder that makes a CustomPlayerView from the given callbacks, builds its view
 * inside a context carrying the optional theme, runs the caller's init block on it and attaches it
 * to the receiving ViewManager.
 */
package com.renralin.views

import android.app.Application
import android.view.View
import android.view.ViewManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoViewDslMarker
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.customPlayerView(theme: Int = 0
                                        ,noinline onPlayerError: (errorStatus: String) -> Unit = {}
                      ,noinline onPlayerStateEnded: () -> Unit = {}
                      ,noinline onPlayerStateStarted: (started:Boolean) -> Unit = {}
                      ,noinline onClick: () -> Unit = {}
                      ,noinline seenTrailer:() -> Unit = {}
                      ,noinline changeValume: (start:Boolean) -> Unit = {}
                        ,noinline onFullVideo: () -> Unit = {}
                        ,app: Application? = null
                        ,pad:Int = 5,
                        init: (@AnkoViewDslMarker View).(CustomPlayerView) -> Unit): View {
    // Arguments are positional, and app and pad come before onFullVideo here even though
    // onFullVideo is declared earlier in this function's parameters.
    val playerView = com.renralin.views.CustomPlayerView(onPlayerError, onPlayerStateEnded, onPlayerStateStarted, onClick, seenTrailer, changeValume, app, pad, onFullVideo)
    // With the default theme of 0 Anko keeps the parent context, while any other value wraps it in
    // a ContextThemeWrapper.
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = playerView.createView(AnkoContext.create(context))
    // The block gets the built View as receiver and the player object as argument, so it can
    // configure both before the view joins the parent.
    view.init(playerView)
    AnkoInternals.addView(this, view)
    return view
}
