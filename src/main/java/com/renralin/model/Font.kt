/*
 * Describes a font whose size and weight are both optional, defaulting to null.
 */
package com.renralin.model

data class Font(
    val size: Int? = null,
    val weight: String? = null
)
