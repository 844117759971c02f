/*
 * Anko-style builder that wraps the parent's context with the optional theme and creates a
 * RatingCommentView. It runs init before adding the view to the parent, then returns it.
 */
@file:JvmName("RatingCommentViewKt")

package com.renralin.views

import android.content.Context
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.ratingCommentView(theme: Int = 0, init: RatingCommentView.() -> Unit): RatingCommentView {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = RatingCommentView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
