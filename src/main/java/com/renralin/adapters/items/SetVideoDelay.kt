/*
 * Suspends for one second without blocking the thread, then clears UniversalAdapter.isTouch.
 */
package com.renralin.adapters.items

import com.renralin.adapters.UniversalAdapter
import kotlinx.coroutines.delay

suspend fun setVideoDelay() {
    delay(1000)
    UniversalAdapter.isTouch = false
}
