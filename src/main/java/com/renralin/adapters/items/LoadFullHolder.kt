/*
 * Sizes a full-height row: bind records the item and position, then sets the wrap view's height to
 * the display height minus 156.getPx() and calls requestLayout so the new height takes effect.
 */
package com.renralin.adapters.items

import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemLoadFullBinding
import com.renralin.extentions.getPx
import com.renralin.extentions.getDisplayHeight
import com.renralin.model.TrendingItem

class LoadFullHolder(
        private val binding: ItemLoadFullBinding
) {
    var item: TrendingItem? = null
    var position: Int = 0

    fun bind(item: TrendingItem, position: Int) {
        this.position = position
        this.item = item
        with(binding.root) {
            val height = context.getDisplayHeight()
            with(binding.wrap) {
                layoutParams.height = height - 156.getPx()
                requestLayout()
            }
        }
    }
}
