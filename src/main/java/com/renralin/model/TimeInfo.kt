/*
 * Holds a title and subtitle pair, both defaulting to empty strings.
 */
package com.renralin.model

data class TimeInfo(
    val Title: String = "",
    val Subtitle: String = ""
)
