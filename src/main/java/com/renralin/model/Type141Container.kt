/*
 * Pairs TrendingItem entries with a direction string that is vertical unless set otherwise.
 */
package com.renralin.model

data class Type141Container(
    var direction: String = "vertical",
    var items: List<TrendingItem> = mutableListOf(),
) : Form()
