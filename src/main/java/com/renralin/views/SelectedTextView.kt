/*
 * Text view that switches between a selected look (accent background, white text) and an
 * unselected one (white button drawable, subtitle color), remembering the state in
 * isSelectedTextView.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.buttonAccent
import com.renralin.extentions.getDrawableCompat

import org.jetbrains.anko.textColorResource

class SelectedTextView : TextView {

    /**
     * Changed by select; setting it directly does not change the look.
     */
    var isSelectedTextView = false


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun select(selected: Boolean) {
        isSelectedTextView = selected
        background = context.run { if (selected) buttonAccent else getDrawableCompat(R.drawable.button_white) }
        textColorResource = if (selected) R.color.white else R.color.movie_subtitle
    }
}
