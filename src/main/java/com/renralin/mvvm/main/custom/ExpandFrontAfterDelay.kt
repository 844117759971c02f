/*
 * Waits 500 ms, then expands the front panel only when the dialog's parent is a RearFrontFragment;
 * any other parent makes it a no-op.
 */
package com.renralin.mvvm.main.custom

import com.renralin.mvvm.main.rearfront.RearFrontFragment
import kotlinx.coroutines.delay

internal suspend fun expandFrontAfterDelay(customDialog: CustomFragmentDialog) {
    delay(500L)
    (customDialog.parentFragment as? RearFrontFragment)?.expandFront()
}
