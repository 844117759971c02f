/*
 * Wraps a WebView that reports each page load as success, no internet or timeout through
 * caller-set lambdas and a State value. The WebViewClient callbacks and a delayed coroutine share
 * four flags; a load moves through onPageStarted, which starts the timeout coroutine, then
 * onReceivedError and/or onPageFinished, which cancel it and settle the result. The flags stay set
 * after a failure until clearState is called, and clear resets every callback to its default.
 */
package com.renralin.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.view.ContextThemeWrapper
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.helpers.RemoteConfigHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The incoming context is always wrapped in WVAppTheme before the WebView is built.
 */
class WebViewWithErrorsAndCallbacks @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0) : WebView(
        ContextThemeWrapper(context, R.style.WVAppTheme), attrs, defStyleAttr) {

    init {
        with(settings) {
            // clearCache is the WebView's own method, reached through the outer receiver inside
            // with(settings), so the cache is wiped each time a view is built.
            clearCache(true)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            useWideViewPort = true
        }

        isFocusable = true
        isFocusableInTouchMode = true
        webChromeClient = WebChromeClient()

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.i("WebViewAAAA", "shouldOverrideUrlLoading() URL : $url")
                // A null URL returns false, so the WebView loads it itself.
                url ?: return false
                return onRedirect(url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.i("WebViewAAAA", "onPageStarted() URL : $url")
                url ?: return
                // The default onStarted returns false, so unless the caller sets it, no flags are
                // reset and no timeout is watched.
                if (onStarted(url)) {
                    super.onPageStarted(view, url, favicon)
                    cancelJob()
                    isLoaded = false
                    isNoInternet = false
                    // Reports a timeout if the page has neither loaded nor failed within the configured time
                    job = GlobalScope.launch(Dispatchers.Main) {
                        val renraLin = context.applicationContext as RenraLin
                        // The configured value is read on each page start and treated as seconds,
                        // so 15 becomes a 15000 ms delay.
                        val timeout = RemoteConfigHelper(renraLin).config.timeout
                        delay(timeout * 1000)
                        // An error or finish arriving first either cancels this job or sets a flag
                        // here, so only one outcome is reported.
                        if (!isLoaded && !isError && !isNoInternet) {
                            isTimeout = true
                            isError = true
                            onTimeout()
                            state = State.Timeout()
                            stopLoading()
                        }

                    }
                }
            }

            // Also runs after a failed load, which is why isError decides the outcome here.
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.i("WebViewAAAA", "onPageFinished() URL : $url")
                url ?: return
                // onFinish runs for every finished URL, whether the load failed or not.
                onFinish(url)
                cancelJob()

                if (!isError) {
                    isLoaded = true
                    isError = false
                    onSuccess()
                    state = State.Success()
                } else {
                    // Resetting isError lets the next load succeed, while state keeps the earlier
                    // failure, for example NoInternet.
                    isError = false
                }
            }

            @Suppress("DEPRECATION", "OverridingDeprecatedMember")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?,
                                         failingUrl: String?) {
                cancelJob()
                // After a timeout, later errors are ignored until clearState clears isTimeout.
                if (!isTimeout) {
                    isError = true
                    state = when (errorCode) {
                        // Host lookup and connect failures count as no internet; every other error
                        // code is reported as a timeout.
                        ERROR_HOST_LOOKUP, ERROR_CONNECT -> {
                            isNoInternet = true
                            onNoInternet()
                            State.NoInternet()
                        }
                        else -> {
                            onTimeout()
                            State.Timeout()
                        }
                    }
                    Log.i("WebViewAAAA", "onReceivedErrorDepricated: $errorCode")
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }
        }
    }

    fun cancelJob() {
        job?.let {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
    }

    /**
     * These flags are shared by the client callbacks and the timeout coroutine, all running on the
     * main thread.
     */
    var isTimeout = false
    var isNoInternet = false
    var isError = false
    var isLoaded = false

    private var job: Job? = null
    var state: State = State.None()

    var onTimeout: () -> Unit = {}
    var onSuccess: () -> Unit = {}
    var onNoInternet: () -> Unit = {}

    /**
     * Returning true tells the WebView the caller handled the URL and it should not load it.
     */
    var onRedirect: (String) -> Boolean = { false }
    var onStarted: (String) -> Boolean = { false }
    var onFinish: (String) -> Unit = {}

    override fun onScrollChanged(horizontal: Int, vertical: Int, oldHorizontal: Int, oldVertical: Int) {
        // contentHeight is scaled to pixels, so 1000 at scale 2.0 gives 2000, compared with
        // scrollY plus the view height.
        val maxScrollY = Math.floor((this.contentHeight * scale).toDouble()).toInt()
        if (scrollY + measuredHeight >= maxScrollY) {
            Log.i("THE END", "reached")
        }
        super.onScrollChanged(horizontal, vertical, oldHorizontal, oldVertical)
    }

    /**
     * A new instance is made on each change, so callers should check the type with is.
     */
    sealed class State {
        class Timeout : State()
        class NoInternet : State()
        class Error : State()
        class Success : State()
        class None : State()
    }

    fun clearState() {
        // Success is left untouched; every other state resets all four flags and returns to None.
        when (state) {
            is State.None, is State.Error, is State.NoInternet, is State.Timeout -> {
                isTimeout = false
                isNoInternet = false
                isError = false
                isLoaded = false
                state = State.None()
            }
            else -> {}
        }
    }

    /**
     * After this, onStarted returns false again, so page starts no longer reset flags or run the
     * timeout.
     */
    fun clear() {
        onTimeout = {}
        onSuccess = {}
        onNoInternet = {}

        onRedirect = { false }
        onStarted = { false }
        onFinish = { }
    }
}

/**
 * Anko DSL builder: creates a [WebViewWithErrorsAndCallbacks], applies [init] and adds it to this manager.
 */
inline fun ViewManager.webViewWithErrorsAndCallbacks(theme: Int = 0, init: WebViewWithErrorsAndCallbacks.() -> Unit = {}): WebViewWithErrorsAndCallbacks {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = WebViewWithErrorsAndCallbacks(ctx)
    // init runs before the view is added to its parent.
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
