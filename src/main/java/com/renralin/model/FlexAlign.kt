/*
 * Holds horizontal and vertical alignment as nullable strings, null by default.
 */
package com.renralin.model

data class FlexAlign(
    var horizontal: String? = null,
    var vertical: String? = null
)
