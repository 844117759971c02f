/*
 * Defaults: duration 3, width 320, height 460; tag and placeholder null.
 */
package com.renralin.model

data class Ad (
    val tag: String? = null,
    val duration: Float = 3f,
    val placeholder: String? = null,
    val width: Float = 320F,
    val height: Float = 460F
)
