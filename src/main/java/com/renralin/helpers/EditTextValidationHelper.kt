/*
 * Checks that a character sequence is non-empty and matches Android's built-in email address
 * pattern.
 */
package com.renralin.helpers

import android.text.TextUtils
import android.util.Patterns

class EditTextValidationHelper {
    companion object {

        fun isValidEmail(target: CharSequence): Boolean {
            return !TextUtils.isEmpty(target) and Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }
    }
}
