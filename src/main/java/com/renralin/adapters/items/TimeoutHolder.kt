/*
 * Fills most of the screen with a timeout message whose button calls the tryAgain callback passed
 * to the constructor.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemTimeoutBinding
import com.renralin.extentions.getDisplayHeight
import com.renralin.extentions.px
import com.renralin.model.TrendingItem
import com.renralin.model.Type

class TimeoutHolder(private val binding: ItemTimeoutBinding, private val tryAgain: () -> Unit) : BaseFlexHolder(binding.root) {

  var item: TrendingItem? = null
  var _position: Int = 0

  override fun bind(item: Type, position: Int) {
    _position = position
    this.item = item as TrendingItem

    // The height is the display height minus 204.px when withHeader is true, else minus 100.px.
    // requestLayout applies the new height.
    binding.wrap.let { wrap ->
      wrap.layoutParams.height = binding.root.context.getDisplayHeight().minus(((if (this.item!!.withHeader) 104 else 0) + 100).px)
      wrap.requestLayout()
    }
    binding.button.setOnClickListener {
      tryAgain.invoke()
    }
  }
}
