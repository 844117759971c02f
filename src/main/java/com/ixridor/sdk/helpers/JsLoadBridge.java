/*
 * Carries JavaScript calls from an ad page to native handlers. setWebView registers this object
 * under AdformNativeJs, and each JavascriptInterface method re-posts its argument to the main
 * looper. There the handler is called only if both it and the web view are still set. destroy
 * unregisters the object and clears all three references, so posts that are already queued then do
 * nothing.
 */
package com.ixridor.sdk.helpers;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.ixridor.sdk.containers.AdWebView;

/**
 * The page's "AdformNativeJs" object: it reports the rendered markup, native log lines and the
 * MRAID presets the page has applied. Calls arrive on the WebView's JS thread and are handed to the
 * handlers on the main thread.
 */
public class JsLoadBridge {
    public static final String JS_INTERFACE = "AdformNativeJs";

    /**
     * Tied to the main looper, so handlers run on the UI thread whichever thread the JavaScript
     * call came in on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadHandler loadHandler;
    private ParamHandler paramHandler;
    private AdWebView webView;

    public JsLoadBridge(LoadHandler loadHandler, ParamHandler paramHandler) {
        this.loadHandler = loadHandler;
        this.paramHandler = paramHandler;
    }

    /**
     * The view must not be null, since it is used right away; until this is called, every posted
     * call is dropped by the null checks.
     */
    public void setWebView(AdWebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, JS_INTERFACE);
    }

    @JavascriptInterface
    public void contentLoaded(final String content) {
        mainHandler.post(() -> {
            if (loadHandler != null && webView != null) {
                // A null content string is reported as a load error, and that same null is passed
                // on as the content.
                loadHandler.onContentLoadedFromJsBridge(webView, content, content == null);
            }
        });
    }

    @JavascriptInterface
    public void nativePrint(final String message) {
        mainHandler.post(() -> {
            if (loadHandler != null && webView != null) {
                loadHandler.onNativePrint(webView, message);
            }
        });
    }

    @JavascriptInterface
    public void configurationPreset(final String presetName) {
        mainHandler.post(() -> {
            if (paramHandler != null && webView != null) {
                paramHandler.onConfigurationPreset(webView, presetName);
            }
        });
    }

    /**
     * Queued posts read the fields only when they run, so clearing the fields here also silences
     * calls that are already pending.
     */
    public void destroy() {
        if (webView != null) {
            webView.removeJavascriptInterface(JS_INTERFACE);
        }
        webView = null;
        loadHandler = null;
        paramHandler = null;
    }

    public interface LoadHandler {
        void onContentLoadedFromJsBridge(AdWebView webView, String content, boolean loadErrorOccurred);

        void onNativePrint(AdWebView webView, String message);
    }

    public interface ParamHandler {
        void onConfigurationPreset(AdWebView webView, String presetName);
    }
}
