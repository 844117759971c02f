/*
 * Every field defaults to null, so Badge() is valid and readers must null-check each.
 */
package com.renralin.model

data class Badge (
    val BgColor: String? = null,
    val Color: String? = null,
    val Text: String? = null,
    val Position: String? = null
)
