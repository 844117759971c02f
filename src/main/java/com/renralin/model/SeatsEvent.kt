/*
 * Holds a seat number, its printed name and a float price.
 */
package com.renralin.model

data class SeatsEvent(
    var number: Int,
    var PrintName: String,
    var price: Float
)
