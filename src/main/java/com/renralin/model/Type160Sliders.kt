/*
 * Direction defaults to the string vertical, interval to null, and items to an empty TrendingItem
 * list.
 */
package com.renralin.model

data class Type160Sliders(
    var direction: String = "vertical",
    var interval: Int? = null,
    var items: List<TrendingItem> = mutableListOf()
): Form()
