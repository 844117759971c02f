/*
 * Immutable wrapper around one required integer Id, compared by value like any data class.
 */
package com.renralin.model

data class PaymentType(val Id: Int)
