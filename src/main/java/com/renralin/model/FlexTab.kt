/*
 * Pairs a tab's normal and selected TrendingItem with its action and selection flag.
 */
package com.renralin.model

data class FlexTab(
    var normal: TrendingItem? = null,
    var selected: TrendingItem? = null,
    var action: String? = null,
    var isSelected: Boolean = false
)
