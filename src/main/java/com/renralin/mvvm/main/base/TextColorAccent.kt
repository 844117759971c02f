package com.renralin.mvvm.main.base

import android.widget.TextView
import com.renralin.extentions.getColorAccent

/*
 * The extension forms of setTextColorAccent (BindingAdapters.kt), as the older screens call it:
 * dialog.setTextColorAccent(), textView.setTextColorAccent(). A file of their own, since an
 * extension and its plain form compile to the same static method.
 */

fun android.app.AlertDialog.setTextColorAccent(): Unit? = setTextColorAccent(this)

fun androidx.appcompat.app.AlertDialog.setTextColorAccent(): Unit? = setTextColorAccent(this)

/** The text in the accent colour. */
fun TextView.setTextColorAccent() {
    setTextColor(context.getColorAccent())
}
