package com.renralin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.extentions.getPx

/** A space between the product lines of a receipt, none above the first. */
class RecieptVerticalSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0 || position == RecyclerView.NO_POSITION) 0 else 8.getPx()
    }
}
