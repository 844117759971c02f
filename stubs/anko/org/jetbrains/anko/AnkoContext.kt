// Stand-in for Anko (org.jetbrains.anko): the UI context that DSL builders add their root view to.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

@DslMarker
@Target(AnnotationTarget.TYPE)
annotation class AnkoViewDslMarker

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) = throw UnsupportedOperationException()
    override fun removeView(view: View) = throw UnsupportedOperationException()

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> = create(ctx, ctx, setContentView)
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> = AnkoContextImpl(ctx, owner, setContentView)
        fun <T : ViewGroup> createDelegate(owner: T): AnkoContext<T> = DelegatingAnkoContext(owner)
    }
}

// Holds the one root view; with setContentView it also becomes the owning activity's content.
private class AnkoContextImpl<T>(override val ctx: Context, override val owner: T, val setContentView: Boolean) : AnkoContext<T> {
    private var root: View? = null
    override val view: View get() = root ?: throw IllegalStateException("View was not set")

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        check(root == null) { "View is already set: $root" }
        root = view
        if (setContentView) (owner as android.app.Activity).setContentView(view)
    }
}

// Adds the built views straight into the owner (custom views that build their own content).
private class DelegatingAnkoContext<T : ViewGroup>(override val owner: T) : AnkoContext<T> {
    override val ctx: Context = owner.context
    override val view: View = owner

    override fun addView(view: View, params: ViewGroup.LayoutParams?) = if (params == null) owner.addView(view) else owner.addView(view, params)
}
