/*
 * WebView client that logs each page start, URL-loading decision and page finish under one log
 * tag, while leaving all loading to the WebView.
 */
package com.renralin.mvvm.main.auth.login

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

class LoginWebViewClient : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.i("AAAA","onPageStarted() URL : $url")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.i("AAAA","shouldOverrideUrlLoading() URL : $url")

        // Returning false lets the WebView load every URL itself, so no navigation is intercepted.
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.i("AAAA","onPageFinished() URL : $url")
    }

}
