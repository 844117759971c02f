/*
 * Callback that clears the shared UniversalAdapter.isTouch flag on every call.
 */
package com.renralin.adapters.items

import com.renralin.adapters.UniversalAdapter

object CreateViewResetTouch17 : () -> Unit {
    override fun invoke() {
        UniversalAdapter.isTouch = false
    }
}
