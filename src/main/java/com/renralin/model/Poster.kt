/*
 * Pairs a poster's Url string with its Width, which is stored as text rather than a number.
 */
package com.renralin.model

data class Poster(
    val Url: String,
    val Width: String,
)
