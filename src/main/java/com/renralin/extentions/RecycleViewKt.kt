/*
 * Adds a scroll listener to a RecycleLoadView that launches a suspend handler when the last
 * visible item comes within visibleThreshold of the end. isLoading is set before the launch, so
 * later scroll events start no second load, and nothing here sets it back to false.
 */
package com.renralin.extentions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.views.RecycleLoadView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun RecycleLoadView.onScrolledEnd(context: CoroutineContext = Dispatchers.Main,
                                  handler: suspend CoroutineScope.() -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val totalItemCount = layoutManager?.itemCount ?: 0
            // The cast throws if the layout manager is not a LinearLayoutManager.
            val lastVisibleItem: Int = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // With 20 items, last visible position 17 and threshold 3, 20 <= 20 triggers a load.
            if (!isLoading && totalItemCount > 0 && totalItemCount <= lastVisibleItem + visibleThreshold) {
                isLoading = true
                GlobalScope.launch(context) {
                    handler()
                }
            }
        }
    })
}
