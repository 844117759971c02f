/*
 * An open Form for text content with an icon, attributes, alignment, and text size, color and
 * style. By default it aligns to start and top and uses 14F black normal text.
 */
package com.renralin.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.view.Gravity

/**
 * resultText defaults to a SpannableString of the text passed at construction, so reassigning text
 * later leaves resultText unchanged.
 */
open class Type143Content(
    var icon: String = "",
    var text: String = "",
    var attributes: List<Attribute> = arrayListOf(),
    var hAlign: Int = Gravity.START,
    var vAlign: Int = Gravity.TOP,
    var tSize: Float = 14F,
    var tColor: Int = Color.BLACK,
    var tStyle: Int = Typeface.NORMAL,
    var resultText: SpannableString = SpannableString(text),
    var linkAttribute: Attribute? = null,
    var value: String? = null,
    var numberOfLines: Int? = null
    ) : Form() {

}
