/*
 * Sets margins on a ViewGroup and walks its children by index. children wraps the iterator in a
 * Sequence, so each traversal starts fresh at index 0.
 */
package com.renralin.extentions

import android.view.View
import android.view.ViewGroup

fun ViewGroup.margin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left.px, top.px, right.px, bottom.px)
    layoutParams = params
}

val ViewGroup.children: Sequence<View>
    get() = object: Sequence<View> {
        override fun iterator(): Iterator<View> {
            return this@children.iterator()
        }
    }


operator fun ViewGroup.iterator(): MutableIterator<View> {
    return object : MutableIterator<View> {
        private var index = 0

        override fun hasNext(): Boolean = index < childCount

        override fun next() = getChildAt(index++) ?: throw IndexOutOfBoundsException()

        /**
         * Stepping index back makes the next call to next() return the child that shifted into the
         * removed slot.
         */
        override fun remove() = removeViewAt(--index)
    }
}
