/*
 * Adds a write-only property that sets an ImageButton's image from a drawable resource id; any
 * code that reads it fails to compile.
 */
package com.renralin.extentions

import android.widget.ImageButton

import androidx.core.content.ContextCompat

import kotlin.DeprecationLevel

import org.jetbrains.anko.internals.AnkoInternals.noGetter

var ImageButton.imageDrawable: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setImageDrawable(ContextCompat.getDrawable(context, v))
