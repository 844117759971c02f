/*
 * Mutable seat entry; number and categoryId are required, while limit, price and PrintName fall
 * back to defaults.
 */
package com.renralin.model

data class Seats(
    var number: Int,
    var categoryId: Int,
    var limit: Int = 0,
    var price:Float = 0f,
    var PrintName: String = ""
) {

}
