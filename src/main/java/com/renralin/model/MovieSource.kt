/*
 * Holds three required, read-only strings named Text, Type and Url; none may be null.
 */
package com.renralin.model

data class MovieSource(
    val Text: String,
    val Type: String,
    val Url: String
)
