/*
 * Name/value pair whose fields both default to empty strings when omitted.
 */
package com.renralin.model

data class Product(
    val Name: String = "",
    val Value: String = "",
)
