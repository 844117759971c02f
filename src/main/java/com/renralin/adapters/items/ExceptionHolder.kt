/*
 * Sizes an error row and wires its retry button like ErrorHolder, but sets no title text. The
 * row's height tracks the display height, and the button calls tryAgain.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemErrorBinding
import com.renralin.extentions.getDisplayHeight
import com.renralin.extentions.getPx
import com.renralin.model.TrendingItem
import com.renralin.model.Type

class ExceptionHolder(
    private val binding: ItemErrorBinding,
    private val tryAgain: () -> Unit
) : BaseFlexHolder(binding.root) {

    var item: TrendingItem? = null
    var _position: Int = 0

    override fun bind(item: Type, position: Int) {
        _position = position
        this.item = item as TrendingItem

        val mContext = binding.root.context
        val displayHeight = mContext.getDisplayHeight()

        binding.apply {

            // The offset is 100, or 204 with a header; it passes through getPx and is subtracted
            // from the display height before a new layout pass is requested.
            var h = 100
            if (item.withHeader) h += 104
            wrap.layoutParams.height = displayHeight - h.getPx()
            wrap.requestLayout()

            // The listener is replaced on every bind, so recycled holders never keep an earlier
            // callback.
            button.setOnClickListener {
                tryAgain.invoke()
            }

        }

    }
}
