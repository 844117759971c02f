/*
 * Pairs an optional Info with a list of seats that defaults to empty.
 */
package com.renralin.model

data class SeatsInfo (
    var Info:Info?,
    val Seats: List<Seat> = arrayListOf()
    )
