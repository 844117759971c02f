/*
 * NestedScrollView that tells a listener once when the user scrolls close to the bottom of its
 * last child, so the caller can load another page. loadNext gates the callback: it is cleared as
 * the callback fires, and the caller must set it back to true to be told about the next page.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class TabObservableScrollViewWithPaging : NestedScrollView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    interface TabScrollViewListener {
        fun onScrollEnded(scrollView: TabObservableScrollViewWithPaging, x: Int, y: Int, oldx: Int, oldy: Int)
    }

    /**
     * This must be set through setScrollViewListener before the threshold is reached, or the
     * lateinit access throws.
     */
    private lateinit var scrollViewListener: TabObservableScrollViewWithPaging.TabScrollViewListener
    var loadNext: Boolean = true

    fun setScrollViewListener(scrollViewListener: TabObservableScrollViewWithPaging.TabScrollViewListener) {
        this.scrollViewListener = scrollViewListener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        if (loadNext) {
            val view = getChildAt(childCount - 1)
            // Distance in pixels between the bottom of the content and the bottom of the visible area
            val diff = view.bottom - (height + scrollY)
            // Example: a last-child bottom of 2000, a height of 800 and a scrollY of 1100 give a
            // diff of 100, under 150, so the callback fires. A scrollY of 1000 gives 200 and
            // nothing happens.
            if (diff < 150) {
                loadNext = false
                scrollViewListener.onScrollEnded(this, x, y, oldx, oldy)
            }
        }
        super.onScrollChanged(x, y, oldx, oldy)
    }
}
