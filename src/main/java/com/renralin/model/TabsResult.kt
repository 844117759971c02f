/*
 * Bundles trending items with a child group id and a position that starts at -1.
 */
package com.renralin.model

data class TabsResult(
    var items: List<TrendingItem>? = null,
    var childrenGroupId: String? = null,
    var position: Int = -1
)
