// Stand-in for Anko (org.jetbrains.anko): setter functions that callers import by name.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.setBackgroundColorResource(colorId: Int) = setBackgroundColor(ContextCompat.getColor(context, colorId))
fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
fun View.setHorizontalPadding(value: Int) = setPadding(value, paddingTop, value, paddingBottom)
fun View.setVerticalPadding(value: Int) = setPadding(paddingLeft, value, paddingRight, value)
fun View.setTopPadding(value: Int) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
