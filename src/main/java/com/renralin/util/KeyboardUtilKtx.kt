/*
 * Watches global layouts of an activity's decor view and measures how far the visible window frame
 * ends above the full display height. It pads contentView's bottom by that amount and passes the
 * amount to onChange. The listener runs only between enable and disable. contentView may be
 * assigned at any time and is skipped while null.
 */
package com.renralin.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

open class KeyboardUtilKtx(
    act: Activity,
    private val onChange: (Int) -> Unit
) {
    var contentView: View? = null
    private var isEnable = false
    private val decorView: View = act.window.decorView
    var onGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Example: a display height of 2400 and a visible bottom of 1600 give a heightDiff of
            // 800, so contentView gets 800 bottom padding.
            val displayHeight = rect.bottom
            val heightDiff =
                decorView.context.resources.displayMetrics.heightPixels - displayHeight
            if (heightDiff != 0) {
                // Padding is set only when it differs, which avoids a redundant setPadding on
                // every layout pass.
                if (contentView?.paddingBottom != heightDiff) {
                    contentView?.setPadding(0, 0, 0, heightDiff)
                }
            } else {
                if (contentView?.paddingBottom != 0) {
                    contentView?.setPadding(0, 0, 0, 0)
                }
            }
            // onChange runs on every layout, even when heightDiff has not changed.
            onChange(heightDiff)
        }

    fun enable() {
        isEnable = true
        // Calling enable twice adds the same listener twice, and a single disable call then
        // removes only one of them.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun disable() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
