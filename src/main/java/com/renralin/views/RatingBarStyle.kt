package com.renralin.views

import android.content.res.ColorStateList
import com.renralin.extentions.colorAccent
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Same tint, star count and step as RatingBarInit, without resetting rating or adding listeners.
 */
internal object RatingBarStyle: (MaterialRatingBar) -> Unit {

    override fun invoke(bar: MaterialRatingBar) {
        bar.apply {
            supportProgressTintList = ColorStateList.valueOf(context.colorAccent)
            supportSecondaryProgressTintList = ColorStateList.valueOf(context.colorAccent)
            numStars = 6
            stepSize = 0.5F
        }
    }
}
