/*
 * Applies the same accent tint, six-star count and half-star step as RatingBarInit, but sets no
 * starting rating and attaches no listener.
 */
package com.renralin.views

import android.content.res.ColorStateList
import com.renralin.extentions.getColorAccent
import me.zhanghai.android.materialratingbar.MaterialRatingBar

internal object RatingBarStyle: (MaterialRatingBar) -> Unit {

    override fun invoke(bar: MaterialRatingBar) {
        bar.apply {
            supportProgressTintList = ColorStateList.valueOf(context.getColorAccent())
            supportSecondaryProgressTintList = ColorStateList.valueOf(context.getColorAccent())
            numStars = 6
            stepSize = 0.5F
        }
    }
}
