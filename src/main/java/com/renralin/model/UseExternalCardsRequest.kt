/*
 * Bundles a transaction id and a name with a list of code strings, all required.
 */
package com.renralin.model

data class UseExternalCardsRequest(
    val TransactionId: String,
    val Name: String,
    val Codes: List<String>,
)
