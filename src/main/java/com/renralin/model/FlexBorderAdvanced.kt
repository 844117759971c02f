/*
 * Color and width are nullable; side is never null and defaults to empty.
 */
package com.renralin.model

data class FlexBorderAdvanced(
    var color: String? = null,
    var width: Float? = null,
    var side: String = ""
)
