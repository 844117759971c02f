/*
 * Function object run when a deeplink fails: it can show a message and then open a fallback link.
 */
package com.renralin

import android.widget.Toast

class DeeplinkFailureCallback(
    private val failureDeeplink: String?,
    private val controller: NavigationController
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        // A null message shows no toast, and a null fallback opens nothing; each step is
        // independent.
        message?.let { Toast.makeText(controller.ctx, it, Toast.LENGTH_LONG).show() }
        failureDeeplink?.let { controller.openURL(it) }
    }
}
