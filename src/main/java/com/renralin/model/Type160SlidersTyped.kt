/*
 * Has the same fields and defaults as the TrendingItem slider model, but lists Type values
 * instead.
 */
package com.renralin.model

data class Type160SlidersTyped(
    var direction: String = "vertical",
    var interval: Int? = null,
    var items: List<Type> = mutableListOf()
): Form()
