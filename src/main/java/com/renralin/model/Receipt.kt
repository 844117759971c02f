/*
 * Lists products with a total held as text; both have defaults.
 */
package com.renralin.model

data class Receipt(
        val Products: MutableList<Product> = mutableListOf(),
        val Total: String = ""
)
