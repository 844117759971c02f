/*
 * Wraps only a list of TrendingItem values, which stays empty unless supplied.
 */
package com.renralin.model

data class Type161CircleIcons(
    var items: List<TrendingItem> = mutableListOf()
): Form()
