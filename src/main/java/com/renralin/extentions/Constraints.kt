/*
 * Copies the layout's constraints into the set, lets the block edit them, then applies the result
 * back.
 */
package com.renralin.extentions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

inline fun ConstraintSet.of(container: ConstraintLayout, block: ConstraintSet.() -> Unit) {
    clone(container)
    block()
    applyTo(container)
}
