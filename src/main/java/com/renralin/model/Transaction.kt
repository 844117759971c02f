/*
 * Records a transaction whose id is required; payment type, card-saving flag and card number may
 * be null.
 */
package com.renralin.model

data class Transaction(
    val TransactionId: String,
    val PaymentType: String? = null,
    val SaveCard: Boolean? = null,
    val cardNumber: String? = null
)
