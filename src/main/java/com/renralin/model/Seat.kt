/*
 * Read-only pair of a row label and its seats, both held as strings.
 */
package com.renralin.model

data class Seat(
    val Row: String,
    val Seats: String
)
