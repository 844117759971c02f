/*
 * Keys a background's color and image by id; only tintColor may be null.
 */
package com.renralin.model

data class StyleBackgrounds(
    val id: String,
    val color: String,
    val image: String,
    val tintColor: String?
)
