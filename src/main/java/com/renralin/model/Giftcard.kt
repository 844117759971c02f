/*
 * Immutable card record, where Amount and Loading are Float, so decimal values can round.
 */
package com.renralin.model

data class Giftcard(
    val Number: String,
    val Amount: Float,
    val Loading: Float,
    val Name: String,
    val PinEnabled: Boolean,
    val Type: String
)
