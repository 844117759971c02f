/*
 * NestedScrollView that reports on each scroll change whether scrollY is past 276.px, calling
 * onPauseStart when it is above and onPauseStop otherwise. The call happens on every scroll event,
 * not only when the position crosses the threshold. Listeners therefore receive repeated calls of
 * the same kind and must tolerate them.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.renralin.extentions.px

class TabObservableScrollViewWithPause : NestedScrollView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    interface TabScrollViewListener {
        fun onPauseStart(scrollView: TabObservableScrollViewWithPause)
        fun onPauseStop(scrollView: TabObservableScrollViewWithPause)
    }

    /**
     * This is read on every scroll, so setScrollViewListener must run before the first scroll or
     * the lateinit access throws.
     */
    private lateinit var scrollViewListener: TabObservableScrollViewWithPause.TabScrollViewListener
    var isPause: Boolean = false

    fun setScrollViewListener(scrollViewListener: TabObservableScrollViewWithPause.TabScrollViewListener) {
        this.scrollViewListener = scrollViewListener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        if (scrollY > 276.px) {
            scrollViewListener.onPauseStart(this)
        } else {
            scrollViewListener.onPauseStop(this)
        }
        super.onScrollChanged(x, y, oldx, oldy)
    }
}
