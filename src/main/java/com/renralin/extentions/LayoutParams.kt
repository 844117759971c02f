/*
 * Adds RelativeLayout alignment rules to existing params. Rules add up, so top() followed by
 * right() pins the view to the top-right corner.
 */
package com.renralin.extentions

import android.widget.RelativeLayout

fun RelativeLayout.LayoutParams.right() {
    // Both the relative END rule and the absolute RIGHT rule are set, so the alignment applies
    // whether or not layout direction is honored.
    addRule(RelativeLayout.ALIGN_PARENT_END)
    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
}

fun RelativeLayout.LayoutParams.left() {
    addRule(RelativeLayout.ALIGN_PARENT_START)
    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
}

fun RelativeLayout.LayoutParams.top() {
    addRule(RelativeLayout.ALIGN_PARENT_TOP)
}

fun RelativeLayout.LayoutParams.bottom() {
    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
}

fun RelativeLayout.LayoutParams.center() {
    addRule(RelativeLayout.CENTER_IN_PARENT)
}
