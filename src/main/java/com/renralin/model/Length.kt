/*
 * Describes an integer range whose defaults span from 1 up to Int.MAX_VALUE.
 */
package com.renralin.model

data class Length (
        var min: Int = 1,
        var max: Int = Int.MAX_VALUE
)
