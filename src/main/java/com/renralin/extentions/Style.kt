package com.renralin.extentions

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView


import com.renralin.R

import androidx.core.content.ContextCompat

/**
 * The argument is a resource id, resolved with this view's context.
 */
fun TextView.getColor(color: Int): Int = ContextCompat.getColor(context, color)

fun TextView.getDrawable(drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)

/** A page's title: large, bold, in the text colour. */
fun TextView.style_page_title() {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    setTypeface(typeface, Typeface.BOLD)
    setTextColor(ContextCompat.getColor(context, R.color.text))
}


/** A button's text: centred, in plain case. */
fun TextView.style_Button() {
    gravity = Gravity.CENTER
    isAllCaps = false
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
}
