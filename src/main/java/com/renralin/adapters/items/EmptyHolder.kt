/*
 * Holder that only stores the bound position and item; the cast in bind throws if the item is not
 * a TrendingItem.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemEmptyBinding
import com.renralin.model.TrendingItem
import com.renralin.model.Type

class EmptyHolder(
    private val binding: ItemEmptyBinding
) : BaseFlexHolder(binding.root) {

    var item: TrendingItem? = null
    var _position: Int = 0

    override fun bind(item: Type, position: Int) {
        _position = position
        this.item = item as TrendingItem
    }
}
