/*
 * Suspends for one second, then clears UniversalAdapter.isTouch; cancelling during the delay
 * leaves the flag unchanged.
 */
package com.renralin.adapters.items

import com.renralin.adapters.UniversalAdapter

import kotlinx.coroutines.delay

suspend fun resetTouchAfterDelay() {
    delay(1000)
    UniversalAdapter.isTouch = false
}
