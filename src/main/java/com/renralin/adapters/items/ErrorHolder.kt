/*
 * Fills a near-full-screen error row. Bind stores the item and sizes the wrapper to the display
 * height minus an offset. It then shows the local error message or a default string and wires the
 * button to the tryAgain callback.
 */
package com.renralin.adapters.items

import com.renralin.R
import com.renralin.databinding.ItemErrorBinding
import com.renralin.extentions.getDisplayHeight
import com.renralin.extentions.getPx
import com.renralin.model.TrendingItem
import com.renralin.model.Type

class ErrorHolder(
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
            // from the display height.
            var h = 100
            if (item.withHeader) h += 104
            wrap.layoutParams.height = displayHeight - h.getPx()
            // The layout params were changed in place, so a new layout pass is requested for the
            // height to apply.
            wrap.requestLayout()

            val message = item.errorMessageLocal
            // A null or empty message falls back to the default resource string.
            title.text = if (message.isNullOrEmpty()) {
                mContext.resources.getString(R.string.Something_went_wrong)
            } else {
                message
            }

            // The listener is set again on each bind, so a recycled holder invokes this holder's
            // tryAgain.
            button.setOnClickListener {
                tryAgain.invoke()
            }

        }

    }
}
