package com.renralin.adapters.items

import com.renralin.adapters.UniversalAdapter
import kotlinx.coroutines.delay

// Clears the adapter's touch flag after a one-second pause.
internal suspend fun setActionOnViewResetTouch() {
    // Suspends without blocking; if the caller is cancelled here, the flag stays set.
    delay(1000)
    UniversalAdapter.isTouch = false
}
