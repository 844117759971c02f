/*
 * Read-only title and subtitle pair; as a data class, two rows are equal when both strings match.
 */
package com.renralin.model

data class SeatRow(
    val Title:String,
    val Subtitle:String,
)
