/*
 * Keys a color by id, giving separate light and dark string values.
 */
package com.renralin.model

data class StyleColor(
    val id: String,
    val light: String,
    val dark: String
)
