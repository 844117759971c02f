/*
 * Holds a shadow's x and y shift, each mutable and possibly null.
 */
package com.renralin.model

data class ShadowOffset(
    var x: Float? = null,
    var y: Float? = null,
)
