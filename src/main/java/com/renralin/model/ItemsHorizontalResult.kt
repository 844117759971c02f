/*
 * Pairs a ScrollList148Holder with its list of Type entries; both stay null unless supplied.
 */
package com.renralin.model

import com.renralin.adapters.items.ScrollList148Holder

data class ItemsHorizontalResult (
        var holder: ScrollList148Holder? = null,
        var items: List<Type>? = null
)
