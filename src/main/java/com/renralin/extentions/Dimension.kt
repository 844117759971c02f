package com.renralin.extentions

/**
 * The getter forms of the px and dp properties, as the callers name them.
 */
fun Int.getPx(): Int = px

fun Float.getPx(): Float = px

fun Int.getDp(): Int = dp

@JvmName("pxOf")
fun getPx(dp: Int): Int = dp.px
