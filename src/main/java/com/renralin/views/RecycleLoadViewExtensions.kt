@file:JvmName("RecycleLoadViewKt")

package com.renralin.views

import android.content.Context
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Anko-style DSL entry that builds a RecycleLoadView in the parent's themed context and applies
 * init before attaching it. It returns the new view.
 */
fun ViewManager.recycleLoadView(theme: Int = 0, init: RecycleLoadView.() -> Unit): RecycleLoadView {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = RecycleLoadView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
