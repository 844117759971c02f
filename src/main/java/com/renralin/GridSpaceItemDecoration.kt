package com.renralin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.extentions.getPx

/** The same space round every cell of a grid; the list's padding holds the outer edge. */
class GridSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = 6.getPx()
        outRect.set(space, space, space, space)
    }
}
