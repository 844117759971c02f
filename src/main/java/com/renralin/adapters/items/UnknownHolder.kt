/*
 * Binds an item by storing its position and calling the base bind, then always hides the text
 * view, so this holder never shows text.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemUnknownBinding
import com.renralin.extentions.gone
import com.renralin.model.FlexType
import com.renralin.model.Type

class UnknownHolder(
    val type: Int,
    val binding: ItemUnknownBinding
) : BaseFlexHolder(binding.root) {
    var item: FlexType? = null

    var _position = -1

    override fun bind(
        trendingItem: Type,
        position: Int,
    ) {
        _position = position
        super.bind(trendingItem, position)

        binding.textView.gone()
    }
}
