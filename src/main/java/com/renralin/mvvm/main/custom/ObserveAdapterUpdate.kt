/*
 * Suspends for one second, then hands the items to the adapter's update; the caller chooses the
 * dispatcher.
 */
package com.renralin.mvvm.main.custom

import com.renralin.adapters.UniversalAdapter
import kotlinx.coroutines.delay

internal suspend fun updateAdapterAfterDelay(adapter: UniversalAdapter, items: List<Any>) {
    delay(1000L)
    adapter.update(items)
}
