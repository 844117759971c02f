/*
 * Icon with an optional url, Action and position, all defaulting to null.
 */
package com.renralin.model

data class Icon(
    val url: String? = null,
    val action: Action? = null,
    val position: String? = null
)
