/*
 * Tints a ProgressBar's indeterminate or progress drawable with a color.
 */
package com.renralin.extentions

import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

fun ProgressBar.changeColor(color: Int) {
    // Here color is a resource id resolved through the context, whereas changeColorCompat takes a
    // ready ARGB value.
    this.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

fun ProgressBar.changeColorCompat(color: Int) {
    this.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun ProgressBar.changeColorCompatHor(color: Int) {
    // A multiplier of 0 on the RGB channels discards the drawable's own colors, so each pixel
    // takes the RGB of color and keeps its own alpha.
    this.progressDrawable.setColorFilter(LightingColorFilter(0xFF000000.toInt(), color))
}
