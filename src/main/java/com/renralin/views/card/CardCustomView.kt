package com.renralin.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.renralin.extentions.px

/**
 * A CardView whose sizes are set in dp.
 */
class CardCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {
    fun getPx(dp: Int): Float = dp.toFloat().px

    /**
     * Rounds the card and sets its bottom margin; an idRes of 0 or more is its background and a
     * non-zero silentCard drops its elevation. A CardView rounds all corners alike, so the bottom
     * corners take the same radius.
     */
    fun init(idRes: Int, radius: Float, bottomCornerRadius: Int, bottomMargin: Int, silentCard: Int) {
        this.radius = radius
        if (idRes >= 0) setBackgroundResource(idRes)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin
        if (silentCard != 0) cardElevation = 0f
    }
}
