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

    /** Sets the card's id (-1 keeps it), corner radius and bottom margin. */
    fun init(idRes: Int, radius: Float, bottomCornerRadius: Int, bottomMargin: Int, silentCard: Int) {
        if (idRes != -1) id = idRes
        this.radius = radius
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin
    }
}
