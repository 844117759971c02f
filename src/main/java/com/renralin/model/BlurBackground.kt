/*
 * Immutable value type whose id, radius and dark flag are all nullable and default to null.
 */
package com.renralin.model

data class BlurBackground(
    val id: String? = null,
    val radius: Float? = null,
    val isDark: Boolean? = null
)
