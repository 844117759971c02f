/*
 * Pairs a required float value with a required message text.
 */
package com.renralin.model

data class Message(
    val value: Float,
    val message: String
)
