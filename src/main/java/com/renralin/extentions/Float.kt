/*
 * Formats Float values for display and converts between dp and px using the system display
 * density.
 */
package com.renralin.extentions

import android.content.res.Resources

val Float.toIntIfNotFloat: String
    get() {
        return if(this % 1 == 0.0f){
            this.toInt().toString()
        }else{
            this.toString()
        }

    }

val Float.toIntIfNotFloatForCard: String
    get() {
        // 5.0f gives "kr. 5,-", and 5.5f gives "kr. 5,5" with a comma as the decimal mark.
        val newList = if(this % 1 == 0.0f){
            "kr. ${this.toInt()},-"
        }else{
            "kr. ${this.toString().replace(".",",")}"
        }
        return newList
    }

/**
 * With density 2.0, 10f.dp is 5f and 10f.px is 20f.
 */
val Float.dp: Float get() = (this / Resources.getSystem().displayMetrics.density)
val Float.px: Float get() = (this * Resources.getSystem().displayMetrics.density)
