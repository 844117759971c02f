/*
 * Wraps a single Boolean value that stays null when none is passed.
 */
package com.renralin.model

data class Json (
        val value: Boolean? = null
)
