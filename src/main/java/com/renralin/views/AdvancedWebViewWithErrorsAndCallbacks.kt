/*
 * Wraps a WebView that loads pages, times each page load and reports the outcome through
 * replaceable callback fields and a `State` value. A `load` variant resets the flags and calls
 * `loadUrl`. `onPageStarted` starts a timeout coroutine, and `onPageFinished` or `onReceivedError`
 * cancels it and records Success, Timeout or NoInternet. The flags `isTimeout` and `isError` are
 * shared by these handlers and decide which outcome wins. `onRedirect` intercepts deep-link URLs
 * and hands them to `openUrl`. Camera permission requests wait until the host calls
 * `onResponseCameraUserPermission`.
 */
package com.renralin.views

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renralin.R
import com.renralin.RenraLin
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.util.AnalyticsWebInterface

import im.delight.android.webview.AdvancedWebView

import kotlin.math.floor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor lambdas connect this view to its host: `showCustomView` and `hideCustomView`
 * receive fullscreen views, `openUrl` receives deep links and script results, each `headersMars`
 * entry is registered as an HTTP header in init, and a non-null `userAgent` replaces the default
 * one.
 */
class AdvancedWebViewWithErrorsAndCallbacks @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val showCustomView: (View, WebChromeClient.CustomViewCallback) -> Unit = { _, _ -> },
    val hideCustomView: () -> Unit = {},
    var openUrl: (String) -> Unit = {},
    var onUrlUpdated: () -> Unit = {},
    val headersMars: Map<String, String> = HashMap<String, String>(),
    val userAgent: String? = null,
    var requestCameraPermissionFromWebView: () -> Unit = {}
) : AdvancedWebView(context, attrs, defStyleAttr) {

    // When true, https requests are answered from `MainActivity.urlCache`; a null answer, or a
    // context that is not a `MainActivity`, lets the WebView load the request itself.
    var isLocalCached = false
    // Timeout coroutine from `onPageStarted`; cancelled by each new load, page finish or error.
    private var job: Job? = null
    // Set to no-ops in init; `clear()` resets every callback except `onFinished` and `onRedirect`.
    var onTimeout: () -> Unit
    var onSuccess: () -> Unit
    var onFinished: () -> Unit
    var onNoInternet: () -> Unit
    // Returns true when it has handled the URL itself, so the WebView must not load it.
    var onRedirect: (WebView?, url: String?) -> Boolean
    var isLoaded: Boolean = false
    // Once set, it stops `onPageFinished` from reporting success and makes `onReceivedError`
    // ignore later errors.
    var isTimeout: Boolean = false
    var isNoInternet: Boolean = false
    var isError: Boolean = false
    // Script kept by `load(url, js)` and evaluated again after every finished page until it is
    // replaced.
    var jsMars: String? = null
    var isWaitingUserCameraRequest = false
    // At most one page camera request is held here at a time.
    var waitingPermissionRequest: PermissionRequest? = null
    // Subclasses carry no data and a new instance is made each time, so the state is tested with
    // `is`, not equality.
    var state: State = State.None()

    var currentUrl: String? = null

    // Grants every resource the page asked for, not only the camera. Both fields are cleared, so a
    // repeated call, or a call with nothing waiting, does nothing.
    fun onResponseCameraUserPermission(isGranted: Boolean) {
        if (!isWaitingUserCameraRequest) {
            return
        }

        isWaitingUserCameraRequest = false

        waitingPermissionRequest?.let {
            if (isGranted) {
                it.grant(it.resources)
            } else {
                it.deny()
            }
        }
        waitingPermissionRequest = null
    }

    fun clearState() {
        // Only non-success states are reset; after a Success the flags and state are kept.
        if (state is State.Timeout || state is State.Error || state is State.None || state is State.NoInternet) {
            isTimeout = false
            isNoInternet = false
            isError = false
            isLoaded = false
            state = State.None()
        }
    }

    fun cancelJob() {
        // With no job, `null != true` holds but `job?.cancel()` does nothing.
        if (job?.isCompleted != true)
            job?.cancel()
    }

    fun clear() {
        onTimeout = {}
        onSuccess = {}
        onNoInternet = {}
    }

    // JavaScript is turned off for URLs ending in a media extension, ignoring case; for example,
    // "clip.MP4" disables it. This variant never consults `onRedirect`.
    fun load(url: String, js: String?) {
        settings.javaScriptEnabled = !(url.endsWith(".mp4", true) || url.endsWith(".ogg", true) || url.endsWith(".ogv", true) || url.endsWith(".webm", true))
        cancelJob()
        isLoaded = false
        isTimeout = false
        isError = false
        js?.apply {
            Log.i("AAAA", "Load js and headers $this")
            currentUrl = url
            jsMars = this
            evaluateJavascript(this, object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    value?.apply {
                        (this@AdvancedWebViewWithErrorsAndCallbacks).apply {
                            // A quoted result is unwrapped before it is opened
                            if (length > 3 && value != "null") {
                                if (get(0) == '\"' && get(length - 1) == '\"') {
                                    openUrl(substring(1, length - 1))
                                } else openUrl(substring(0, length))
                            }
                        }
                    }

                }
            })
            // `loadUrl` is posted to the main looper, so it runs on a later main-thread message
            // after this call returns.
            Handler(Looper.getMainLooper()).post {
                Log.i("AAAA", "Load URL : $url")
                loadUrl(url)
            }
            return
        }

        Log.i("AAAA", "Load URL : $url")
        loadUrl(url)
    }

    fun load(url: String) {
        settings.javaScriptEnabled = !(url.endsWith(".mp4", true) || url.endsWith(".ogg", true) || url.endsWith(".ogv", true) || url.endsWith(".webm", true))
        // The view argument is null because no WebView has started this navigation; a handled deep
        // link returns before the flags or the timer are touched.
        val hasRedirect = onRedirect(null, url)

        if (hasRedirect)
            return

        cancelJob()
        isLoaded = false
        isTimeout = false
        isError = false
        Log.i("AAAA", "Load URL : $url")
        loadUrl(url)
    }

    // Each `load` passes through `onRedirect` and resets the flags. The javascript: URL defines
    // `addLib` in the blank page, which appends a script tag for the given URL.
    fun loadBlank() {
        load("about:blank")
        load("javascript:function addLib(url){ var s = document.createElement('script');s.src = url;document.head.appendChild(s);}")
    }

    // Relies on `addLib` being defined by `loadBlank()`, then adds four script libraries from
    // public CDNs.
    fun loadBlankWithLibs() {
        loadBlank()
        load("javascript:function addLib(url){ var s = document.createElement('script');s.src = url;document.head.appendChild(s);}")
        load("javascript:addLib(\"https://ajax.googleapis.com/ajax/libs/jquery/3.4.1/jquery.min.js\")")
        load("javascript:addLib(\"https://cdnjs.cloudflare.com/ajax/libs/moment.js/2.20.1/moment.min.js\")")
        load("javascript:addLib(\"https://ajax.googleapis.com/ajax/libs/d3js/5.15.1/d3.min.js\")")
        load("javascript:addLib(\"https://ajax.googleapis.com/ajax/libs/swfobject/2.2/swfobject.js\")")
    }

    // Resets the same flags as `load` but skips the redirect check and the JavaScript toggle.
    fun loadHtmlString(html: String = "") {
        cancelJob()
        isLoaded = false
        isTimeout = false
        isError = false
        loadData(html, "text/html; charset=utf-8", "UTF-8")
    }

    fun loadHtmlFromRaw() {
        cancelJob()
        isLoaded = false
        isTimeout = false
        isError = false
        // Loads a page bundled in the app's assets folder.
        loadUrl("file:///android_asset/index2.html")
    }

    sealed class State {
        class None : State()
        class Success : State()
        class Error : State()
        class NoInternet : State()
        class Timeout : State()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // `contentHeight` is in CSS pixels, so it is scaled to view pixels. With a content height
        // of 2000 and a scale of 1.5, the end is logged once `scrollY` plus the measured height
        // reaches 3000.
        val height: Int = floor(contentHeight * scale).toInt()
        val webViewHeight = measuredHeight
        if (scrollY + webViewHeight >= height) {
            Log.i("THE END", "reached")
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    init {
        val webSettings = settings
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // File URLs may not read other files or other origins through scripts.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Remote debugging is on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // With multiple windows enabled, `window.open` and `target=_blank` links go to
        // `onCreateWindow` below.
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        setCookiesEnabled(true)
        // Every load goes to the network; the `isLocalCached` path uses its own `urlCache`
        // instead.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.textZoom = 100


        if (userAgent != null)
            webSettings.userAgentString = userAgent
        // Lets media autoplay without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        mCustomWebChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // The child view reuses this view's client. Its URL comes from the hit-test extra
                // (the link under the touch) or from the child's own URL, which is null before it
                // loads anything.
                val webView = WebView(context)
                view?.let { webView.webViewClient = it.webViewClient }
                val newURL: String? = (view?.hitTestResult?.extra ?: webView.url)
                // The transport hands the child back to the engine before the redirect check runs,
                // so even a handled deep link gets its window set.
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = webView
                resultMsg?.sendToTarget()

                Log.i("AAAA", "onCreateWindow() URL (NEW WINDOW) : $newURL")
                val hasRedirect = onRedirect(webView, newURL)
                if (hasRedirect)
                    return false

                // After 3000 ms the child is made visible and the host is told through
                // `onUrlUpdated`.
                Handler(Looper.getMainLooper()).postDelayed({
                    webView.visibility = View.VISIBLE
                    onUrlUpdated()
                }, 3000)

                return true
            }

            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                view?.let { showCustomView(it, callback!!) }
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                val requestedResources = request?.resources ?: return

                // Camera access is granted or denied later in onResponseCameraUserPermission
                if (requestedResources.any { it  == PermissionRequest.RESOURCE_VIDEO_CAPTURE}) {
                    // An older request that is still waiting is denied, so only the newest one is
                    // held.
                    waitingPermissionRequest?.deny()
                    waitingPermissionRequest = request
                    isWaitingUserCameraRequest = true

                    // The host asks the user; the answer returns through
                    // `onResponseCameraUserPermission`.
                    requestCameraPermissionFromWebView()
                } else {
                    // Requests without video capture, such as microphone-only requests, are
                    // refused at once.
                    request.deny()
                }
            }
        }
        webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView?, url: String?) {
                Log.i("AAAA", "onLoadResource() URL : $url")
                super.onLoadResource(view, url)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val url = (request?.url?.toString() ?: "")
                Log.i("AAAA", "shouldInterceptRequest() URL : $url")

                // If the request is null, the URL is empty; it then fails the https test and falls
                // through to super.
                if(isLocalCached && url.startsWith("https")) {
                    return (context as? MainActivity).let { it?.urlCache?.load(url) }
                }

                return super.shouldInterceptRequest(view, request)
            }


            override fun onPageCommitVisible(view: WebView?, url: String?) {
                Log.i("AAAA", "onPageCommitVisible() URL : $url")
                super.onPageCommitVisible(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                Log.i("AAAA", "shouldOverrideUrlLoading() URL : $url")
                // Returning true for a deep link stops the WebView from navigating to it.
                return onRedirect(view, url)
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                Log.i("AAAA", "onPageStarted() URL : $url")
                // Any earlier timer is cancelled so only one runs. The delay is the configured
                // timeout in seconds times 1000; for example, 15 gives 15000 ms.
                cancelJob()
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        delay(RemoteConfigHelper(context.applicationContext as RenraLin).config.timeout * 1000)

                        // The flag is set before `stopLoading()`, so any later `onPageFinished`
                        // skips success and any later `onReceivedError` is ignored.
                        isTimeout = true
                        onTimeout()
                        Log.i("AAAA", "[onCoroutine@onPageStarted] : Timeout is invoked!")
                        state = State.Timeout()
                        stopLoading()
                        Log.i("AAAA","stopLoading()")
                    } catch (e: Exception) {
                        // Reached when cancelJob() cancels the wait
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.i("AAAA", "onPageFinished() URL : $url")
                cancelJob()
                // A page that timed out or failed still triggers `onFinished` below, but it is not
                // marked as loaded.
                if (!isError && !isTimeout) {
                    isLoaded = true
                    state = State.Success()
                    onSuccess()
                }
                val js = jsMars
                if (js != null) {
                    evaluateJavascript(js) { value ->
                        Log.i("AAAA", "[OnPageFinishedCallback@onReceiveValue] : $value")
                    }
                }
                onFinished()
                super.onPageFinished(view, url)
            }

            // Once a timeout has fired, later errors are dropped entirely, super included. Codes
            // other than -6 and -2 are reported through `onTimeout` with a Timeout state.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                cancelJob()
                if (!isTimeout) {
                    isError = true
                    // -6 and -2 are connection and host lookup failures
                    state = if (errorCode == -6 || errorCode == -2) {
                        onNoInternet()
                        State.NoInternet()
                    } else {
                        onTimeout()
                        State.Timeout()
                    }
                    Log.i("AAAA", "onReceivedErrorDepricated: " + errorCode)
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }
        }

        // Each `headersMars` entry is registered once with `addHttpHeader`.
        for(header in headersMars) {
            addHttpHeader(header.key, header.value)
        }

        // Exposes `AnalyticsWebInterface` to page scripts under `AnalyticsWebInterface.TAG`.
        addJavascriptInterface(AnalyticsWebInterface(), AnalyticsWebInterface.TAG)
        // No-op defaults let the handlers above call these callbacks before the host assigns its
        // own.
        onTimeout = {}
        onSuccess = {}
        onFinished = {}
        onNoInternet = {}
        // Matches URLs that start with the `R.string.deeplink` prefix, ignoring case, passes them
        // to `openUrl` and returns true. A null URL returns false.
        onRedirect = { _: WebView?, url: String? ->
            val isDeepLinkApplied =
                url?.startsWith(resources.getString(R.string.deeplink), true) == true
            if (isDeepLinkApplied)
                url?.apply {
                    openUrl(this)
                }
            isDeepLinkApplied
        }
    }

}
