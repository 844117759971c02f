/*
 * Converts Int between dp and px by system density, truncating toward zero, and pads small numbers
 * with a zero.
 */
package com.renralin.extentions

import android.content.res.Resources

val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.performance(isPerformanceEnable: Boolean): Int {
    return if (isPerformanceEnable) this else this.px
}

fun Int.withZero(): String {
    // Only 1 to 9 gain a leading zero: 7 gives "07", while 0 stays "0" and 12 stays "12".
    return if (this in 1..9) { "0$this" } else { this.toString() }
}
