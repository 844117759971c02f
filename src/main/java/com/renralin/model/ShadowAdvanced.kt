/*
 * Holds a shadow's color and offset, both mutable and possibly null.
 */
package com.renralin.model

data class ShadowAdvanced(
    var color: String? = null,
    var offset: ShadowOffset? = null,
)
