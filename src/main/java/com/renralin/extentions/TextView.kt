package com.renralin.extentions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.internals.AnkoInternals

/**
 * func ellipsize
 */
fun android.widget.TextView.endEllipsize() {
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * func for Bold TextStyle from XML
 */
fun android.widget.TextView.bold() {
    testStyle = Typeface.BOLD
}

/**
 * func for Normal TextStyle from XML
 */
fun android.widget.TextView.normal() {
    testStyle = Typeface.NORMAL
}

/**
 * func enable TextView from XML
 */
fun android.widget.TextView.enable() {
    isEnabled = true
}

/**
 * func disable TextView from XML
 */
fun android.widget.TextView.disable() {
    isEnabled = false
}

/**
 * func show TextView from XML with full fill text
 */
fun android.widget.TextView.showAndFill(text: String?) {
    // Null or empty text hides the view and keeps whatever text it had before.
    show(!text.isNullOrEmpty())
    if(!text.isNullOrEmpty())
        this.text = text
}

/**
 * func show TextView from XML with full fill text, hidden when text is "0"
 */
fun android.widget.TextView.showNotZeroAndFill(text: String?) {
    // A value of "0" hides the view but is still written as its text.
    show(!text.isNullOrEmpty() && text != "0")
    if(!text.isNullOrEmpty())
        this.text = text
}

/**
 * func for include left drawable to TextView from XML
 */
var android.widget.TextView.drawableLeftResource: Int
    /**
     * Write-only: the ERROR level makes any read a compile error.
     */
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = AnkoInternals.noGetter()
    set(icon) {
        // Passing 0 for the other sides clears any top, right or bottom drawable.
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

/**
 * func for include color drawable to TextView from XML
 */
var android.widget.TextView.drawableColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = AnkoInternals.noGetter()
    set(color) {
        // Only drawables already attached are tinted, so set drawableLeftResource before this. The
        // colour is a resource id resolved through ContextCompat.
        compoundDrawables.filterNotNull().forEach {
            it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

/**
 * func for include Typeface to TextView from XML
 */
var android.widget.TextView.testStyle: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = AnkoInternals.noGetter()
    set(v) {
        // Keeps the current font family and changes only its style.
        setTypeface(typeface, v)
    }

/**
 * func include all caps text to TextView from XML
 */
var android.widget.TextView.textAppCaps: Boolean
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = AnkoInternals.noGetter()
    set(v) {
        this.isAllCaps = v
    }

fun TextView.margin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // Throws if layoutParams is null or not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left.px, top.px, right.px, bottom.px)
    layoutParams = params
}

/**
 * func center text of TextView
 */
fun android.widget.TextView.center() {
    gravity = Gravity.CENTER
}
