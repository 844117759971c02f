package com.renralin.extentions

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * The argument is a resource id, resolved with this view's context.
 */
fun TextView.getColor(color: Int): Int = ContextCompat.getColor(context, color)

fun TextView.getDrawable(drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
