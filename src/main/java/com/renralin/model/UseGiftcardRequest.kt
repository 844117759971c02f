/*
 * Only TransactionId is required; Number and Pin default to null and Id to 0.
 */
package com.renralin.model

data class UseGiftcardRequest(
    val TransactionId: String,
    val Number: String? = null,
    val Pin: String? = null,
    val Id: Long = 0L,
)
