/*
 * Immutable action record with seven fields, all nullable and defaulting to null; `page` is a
 * TrendingItem and the other six are strings.
 */
package com.renralin.model

data class DynamicAction(
    val type: String? = null,
    val transition: String? = null,
    val page: TrendingItem? = null,
    val progressBar: String? = null,
    val nextPageId: String? = null,
    val prevPageId: String? = null,
    val completion: String? = null
)
