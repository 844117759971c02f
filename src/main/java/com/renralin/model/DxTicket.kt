/*
 * Immutable ticket entry with an integer Number, a Double Price and a Name, all required.
 */
package com.renralin.model

data class DxTicket(
    val Number: Int,
    val Price: Double,
    val Name: String
)
