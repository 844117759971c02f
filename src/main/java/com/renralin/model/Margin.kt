/*
 * Holds four side offsets, top, bottom, left and right, each null unless supplied.
 */
package com.renralin.model

data class Margin(
        var top: Int? = null,
        var bottom: Int? = null,
        var left: Int? = null,
        var right: Int? = null
)
