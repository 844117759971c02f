/*
 * Required read-only fields: a named Double price and an optional flag.
 */
package com.renralin.model

data class Surcharge(
    val PriceDouble: Double,
    val Name: String,
    val IsOptional: Boolean
)
