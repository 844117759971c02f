/*
 * Makes two methods callable from JavaScript in a WebView, each passing its arguments straight to
 * AnalyticsHelper.
 */
package com.renralin.util

import android.webkit.JavascriptInterface
import com.renralin.helpers.AnalyticsHelper

class AnalyticsWebInterface {
    companion object {
        val TAG = "AnalyticsWebInterface"
    }

    /**
     * The annotation is what exposes a method to page script, and jsonParams may arrive as null.
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        AnalyticsHelper.sendEventFromWeb(name, jsonParams)
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        AnalyticsHelper.sendUserProperty(name, value)
    }
}
