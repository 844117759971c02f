/*
 * Sets vertical spacing for each row of a RecyclerView backed by a UniversalAdapter, choosing top
 * and bottom offsets from the item's type. Card and review items use their own offset levels,
 * while other items depend on whether the row above is a card. Each level goes through getMargin
 * and then getPx.
 */
package com.renralin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.adapters.UniversalAdapter
import com.renralin.enums.TrendingType
import com.renralin.extentions.getPx

class CustomVerticalSpaceItemDecoration(): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offset from this decoration.
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter as? UniversalAdapter
        adapter?.getItemByPosition(position)?.let { item ->
            if(item.type == TrendingType.UCARD.type){
                val top = item.offsetTop
                val bottom = item.offsetBottom
                outRect.top = getMargin(top).getPx()
                outRect.bottom = getMargin(bottom).getPx()
            } else if (item.type ==TrendingType.REVIEW.type){
                val top = item.offsetTop
                val bottom = item.offsetBottom
                // A review whose bottom level is 0 is treated as level 2, so it gets 8 before
                // getPx instead of 0.
                val updatedBottom = if (bottom == 0) 2 else bottom
                outRect.top = getMargin(top).getPx()
                outRect.bottom = getMargin(updatedBottom).getPx()
            }else if (position != 0) {
                val adapter = parent.adapter as? UniversalAdapter
                adapter?.getItemByPosition(position -1)?.let { previous ->
                    if (previous.type == TrendingType.UCARD.type){
                        outRect.top = 0
                        outRect.bottom = 0
                    } else {
                        val top = item.offsetTop
                        val bottom = item.offsetBottom
                        outRect.top = getMargin(top).getPx()
                        outRect.bottom = getMargin(bottom).getPx()
                    }
                }
            }
        }
    }

    /**
     * Maps a level to a margin before getPx: 1 gives 0, and 2 to 5 give 8, 12, 16 and 20. Any
     * other value, including 0, gives 0.
     */
    private fun getMargin(marginState: Int): Int {
        return when (marginState) {
            1 -> 0
            2 -> 8
            3 -> 12
            4 -> 16
            5 -> 20
            else -> 0
        }
    }
}
