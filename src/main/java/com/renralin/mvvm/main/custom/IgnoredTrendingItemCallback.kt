/*
 * A single shared no-op callback for trending item events, for places that require a handler.
 */
package com.renralin.mvvm.main.custom

import com.renralin.model.TrendingItem

internal object IgnoredTrendingItemCallback : (TrendingItem, Long, Int) -> Unit {
    override fun invoke(custom: TrendingItem, id: Long, position: Int) {
        // Intentionally does nothing.
    }
}
