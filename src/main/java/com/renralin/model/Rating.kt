/*
 * Holds a rating value, its count and a text; all three are required.
 */
package com.renralin.model

data class Rating(
    var Value: Float,
    var Count: Int,
    var Text: String
)
