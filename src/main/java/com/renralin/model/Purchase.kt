/*
 * Holds one purchase record; every property is nullable, mutable and defaulted, so Purchase() can
 * be filled in later.
 */
package com.renralin.model

/**
 * Each instance created without categories gets its own new empty list.
 */
data class Purchase(
        var transactionId: String? = null,
        var price: Double? = null,
        var name: String? = null,
        var brand: String? = null,
        var sku: String? = null,
        var affiliation: String? = null,
        var categories: MutableList<SeatsEvent>? = mutableListOf(),
        var paymentType: String? = null,
        var time: String? = null,
        var coupone: String? = null
)
