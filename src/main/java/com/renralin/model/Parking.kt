/*
 * Immutable pair of title and message strings, both required with no defaults.
 */
package com.renralin.model

data class Parking(
    val Title: String,
    val Message: String
)
