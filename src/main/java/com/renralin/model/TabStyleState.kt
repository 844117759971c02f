/*
 * Holds separate optional flex styles for a tab's normal and selected states.
 */
package com.renralin.model

data class TabStyleState(
    val normal: FlexStyle? = null,
    val selected: FlexStyle? = null
)
