/*
 * Wraps an ItemFakeBinding, records the last bound item and position, and can stop the binding's
 * shimmer animation.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemFakeBinding
import com.renralin.model.TrendingItem

class FakeHolder(val binding: ItemFakeBinding) {
    var item: TrendingItem? = null
    /**
     * Stays -1 until bind is first called.
     */
    var position: Int = -1

    fun bind(tItem: TrendingItem, position: Int) {
        item = tItem

        this.position = position
    }

    fun stopAnimation() {
        binding.shim.stopShimmer()
    }
}
