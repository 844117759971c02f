/*
 * Wraps an ItemDelimiterBinding and records the item and position last passed to bind.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemDelimiterBinding
import com.renralin.model.TrendingItem

class DelimiterHolder(val binding: ItemDelimiterBinding) {
    var item: TrendingItem? = null
    /**
     * Stays -1 until bind is first called.
     */
    var position: Int = -1

    fun bind(tItem: TrendingItem, position: Int) {
        item = tItem

        this.position = position
    }
}
