/*
 * Decides when a trailing loading item has scrolled into view and tells a listener on the main
 * thread. The visible window frame is captured once at construction, and the screen height is
 * taken from it the first time a check runs. Scroll updates are debounced through a coroutine job.
 * Adding or removing items re-runs the check at once, using the last recorded scroll position.
 */
package com.renralin.util

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.renralin.extentions.px
import com.renralin.model.Item
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollViewWithLoaderHelper(fragment: Fragment, view: View) {

    /**
     * Filled by getWindowVisibleDisplayFrame in init; displayHeight is its bottom minus its top.
     */
    private val screenSizeRect = Rect()
    /**
     * Zero means not yet measured, so calculateLoading fills it from the captured frame on its
     * first run.
     */
    var screenHeight = 0


    private val displayHeight: Int
        get() = screenSizeRect.bottom - screenSizeRect.top

    init {
        val window = fragment.requireActivity().window
        window.decorView.getWindowVisibleDisplayFrame(screenSizeRect)
    }

    interface ScrollViewLoadingListener {
        fun onLoaderShown(item: Item)
    }

    var lasScrollY = 0
    var loadingNextPageItems = mutableListOf<Item>()
    var contentView: View = view
    var scrollViewListener: ScrollViewLoadingListener? = null

    private fun appHeight(): Int {
        return displayHeight
    }

    var job: Job? = null

    fun onScrollChanged(y: Int) {
        // The position is recorded even when no items are pending, so later add or remove calls
        // check against it.
        lasScrollY = y
        if (loadingNextPageItems.isNotEmpty()) {
            // Debounce: only the last scroll position within 200 ms is evaluated
            job?.cancel()
            job = GlobalScope.launch(Dispatchers.Main + CoroutineName("job")) {
                delay(200)
                calculateLoading(y)
            }
        }
    }

    fun addLoadingItem(item: Item) {
        loadingNextPageItems.add(item)
        calculateLoading(lasScrollY)
    }

    fun removeLoadingItem(type: Int) {
        // Only the first item with a matching type is removed; with no match the list is
        // unchanged, but the check still runs.
        val item = loadingNextPageItems.indexOfFirst { it.type == type }
        if (item >= 0) loadingNextPageItems.removeAt(item)
        calculateLoading(lasScrollY)
    }

    private fun calculateLoading(y: Int) {

        // The check runs only when exactly one item is pending; with zero or several items it
        // returns without notifying.
        if (loadingNextPageItems.size != 1) return
        if (screenHeight == 0) screenHeight = appHeight()

        // Example: y 1000 and screenHeight 800 give a bottom edge of 1800; with content height
        // 2000 and heightEl 150, the listener fires once 1800 reaches 2000 − 150 − 20.px.
        val scrolledBottomDistance = y + screenHeight
        val contentViewHeight = contentView.height

        loadingNextPageItems.filter { scrolledBottomDistance >= contentViewHeight - it.heightEl - 20.px }
            .lastOrNull()?.let {
                // The listener is invoked on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    scrollViewListener?.onLoaderShown(it)
                }
            }
    }

}
