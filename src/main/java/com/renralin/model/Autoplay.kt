/*
 * Mutable holder of three Ints; none has a default, so all must be passed.
 */
package com.renralin.model

data class Autoplay (
        var height: Int,
        var position: Int,
        var elHeight: Int
)
