package com.renralin.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * KeyboardUtilKtx without a height listener, plus hiding the keyboard of an activity.
 */
class KeyboardUtil(act: Activity?) : KeyboardUtilKtx(act!!, {}) {
    companion object {
        fun hideKeyboard(activity: Activity?) {
            activity ?: return
            val view = activity.currentFocus ?: activity.window?.decorView ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
