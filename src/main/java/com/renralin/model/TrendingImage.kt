/*
 * Pairs an image Url with its Width; both must be supplied.
 */
package com.renralin.model

data class TrendingImage(
    val Url: String,
    val Width: Int
)
