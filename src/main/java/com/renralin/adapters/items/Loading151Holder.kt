/*
 * Shows a progress spinner as a flex list item. Through setShowListener, it reports once when the
 * item's top edge comes within a given vertical limit, passing the tab index and the item's url.
 * isDrawingListening is shared by every listener this holder registers, so after the first report
 * any later listener removes itself without calling back.
 */
package com.renralin.adapters.items

import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.renralin.databinding.ItemLoading151Binding
import com.renralin.extentions.show
import com.renralin.model.Type
import com.renralin.model.Type151FlexLoading

class Loading151Holder(
  val binding: ItemLoading151Binding,
  val setLocked: (isLocked: Boolean) -> Unit = {}
) :
  BaseFlexHolder(binding.root) {
  var item: Type151FlexLoading? = null
  var _position: Int = -1
  var isDrawingListening: Boolean = false

  override fun bind(trendingItem: Type, position: Int) {
    _position = position
    item = trendingItem as Type151FlexLoading

    super.bind(trendingItem, position)
    // Falls back to MATCH_PARENT when the item has no _width.
    binding.wrap.layoutParams?.width = item?._width ?: ConstraintLayout.LayoutParams.MATCH_PARENT
    binding.progress.show(true)
    if (item?.isFirstShowing == true) {
      item?.isFirstShowing = false
    }
  }

  fun setShowListener(
    listener:
      (Int, String) -> Unit = { _, _ -> },
    tabIndex: Int,
    height: Int
  ) {
    binding.wrap.viewTreeObserver?.addOnPreDrawListener(
      object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
          if (isDrawingListening) {
            binding.wrap.viewTreeObserver.removeOnPreDrawListener(this)
            return true
          }

          val scrollBounds = Rect()
          binding.wrap.getGlobalVisibleRect(scrollBounds)
          // Example: with height 2000, a visible top of 1850 fires the callback, while 2100 keeps
          // waiting and is checked again before each draw.
          if (scrollBounds.top < height) {
            isDrawingListening = true
            binding.wrap.viewTreeObserver.removeOnPreDrawListener(this)
            listener(tabIndex, item?.url ?: "")
          }
          return true
        }
      }
    )
  }
}
