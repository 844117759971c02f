/*
 * Divider style settings: color, height and margin, each optional and defaulting to null.
 */
package com.renralin.model

data class Divider(
    val Color: String? = null,
    val Height: Int? = null,
    val Margin: Margin? = null
)
