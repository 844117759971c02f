package com.renralin.views.card

import android.content.Context
import android.util.AttributeSet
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
}
