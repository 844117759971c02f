package com.ixridor.sdk.containers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixridor.sdk.builders.MraidCommandBuilder;
import com.ixridor.sdk.interfaces.MraidListener;
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The WebView an ad is drawn in. It reports the end of a load, turns a navigation started by the
 * ad (a tap on the banner) into an MRAID open and an mraid:// navigation into that MRAID command,
 * and pushes MRAID events into the page.
 */
@SuppressLint({"ViewConstructor", "SetJavaScriptEnabled"})
public class AdWebView extends WebView {

    // Load and console callbacks; they are only made while a listener is set.
    public interface WebviewLoadListener {
        void onFinishLoading(AdWebView webView, String url);

        void onErrorLoading(AdWebView webView, String error);

        void onMessage(String message);
    }

    private WebviewLoadListener loadListener;
    private MraidListener mraidListener;
    private WeakReference<SingleInnerContainer> weakInnerContainer = new WeakReference<>(null);
    private WeakReference<BaseCoreContainer> weakBaseContainer = new WeakReference<>(null);
    // Set by each loadBanner call according to whether the markup references mraid.js; fireReady
    // does nothing without it.
    private boolean mraid = false;
    /**
     * Whether the current load reports its end; loadWeb loads without it.
     */
    private boolean sendLoadCallback = false;

    public AdWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is cleared before reporting, so a load is reported only once even if
                // onPageFinished fires again for later navigations.
                if (sendLoadCallback && loadListener != null) {
                    sendLoadCallback = false;
                    loadListener.onFinishLoading(AdWebView.this, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors count; a failed image or script inside the page is
                // ignored. Clearing the flag keeps a later onPageFinished from also reporting
                // success.
                if (loadListener != null && request.isForMainFrame()) {
                    sendLoadCallback = false;
                    loadListener.onErrorLoading(AdWebView.this, String.valueOf(error.getDescription()));
                }
            }

            // Both overloads route to openUrl, so platform versions that call either one behave
            // alike.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (loadListener != null) {
                    loadListener.onMessage(consoleMessage.message());
                }
                // Returning true marks the console message as handled after it has been forwarded.
                return true;
            }
        });
    }

    /**
     * A page the ad navigates to is opened outside the ad, as an MRAID open; an mraid:// navigation
     * is one of the ad's MRAID commands.
     */
    boolean openUrl(String url) {
        // With no MRAID listener, returning false lets the WebView follow the link itself.
        // Returning true in the other cases keeps the ad page where it is.
        if (mraidListener == null) {
            return false;
        }
        if (MraidCommandBuilder.isMraidCommand(url)) {
            MraidCommandBuilder.build(url, this).execute();
            return true;
        }
        mraidListener.onMraidOpen(url);
        return true;
    }

    /**
     * Loads the banner page and returns the markup it loaded.
     */
    public String loadBanner(String html) {
        mraid = html.contains("mraid.js");
        sendLoadCallback = true;
        // The markup is loaded as UTF-8 HTML with no base URL, and the finish callback is armed
        // just before.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        return html;
    }

    public void loadWeb(String url) {
        sendLoadCallback = false;
        loadUrl(url);
    }

    public void loadWebWithCallback(String url) {
        sendLoadCallback = true;
        loadUrl(url);
    }

    public void injectJavascript(String javascript) {
        // The script's result is ignored. WebView methods must be called on the UI thread.
        evaluateJavascript(javascript, null);
    }

    public boolean isMraid() {
        return mraid;
    }

    public void fireReady() {
        if (mraid) {
            injectJavascript("mraid.fireReadyEvent();");
        }
    }

    public void fireChangeEventForProperty(MraidBaseProperty property) {
        // Wraps one property in a list so it goes out in the same fireChangeEvent form as a batch.
        fireChangeEventForProperties(new ArrayList<>(Collections.singletonList(property)));
    }

    public void fireChangeEventForProperties(ArrayList<MraidBaseProperty> properties) {
        injectJavascript("mraid.fireChangeEvent(" + MraidBaseProperty.getRequestPropertiesToString(properties) + ");");
    }

    public void fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand command, String message) {
        LogUtils.w("MRAID error in " + command + ": " + message);
        // Single quotes in the message are escaped so they do not end the script's string
        // argument.
        injectJavascript("mraid.fireErrorEvent('" + message.replace("'", "\\'") + "','" + command + "');");
    }

    public void fireScreenshotLoaded(String path) {
        injectJavascript("mraid.fireScreenshotLoadedEvent('" + path + "');");
    }

    /**
     * Stops the ad and leaves an empty page.
     */
    public void unload() {
        stopLoading();
        // The flag is cleared so the about:blank load is not reported as the ad finishing.
        sendLoadCallback = false;
        loadUrl("about:blank");
    }

    public void setLoadListener(WebviewLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public MraidListener getMraidListener() {
        return mraidListener;
    }

    public void setMraidListener(MraidListener mraidListener) {
        this.mraidListener = mraidListener;
    }

    public void setWeakInnerContainer(WeakReference<SingleInnerContainer> weakInnerContainer) {
        this.weakInnerContainer = weakInnerContainer;
    }

    public void setWeakBaseContainer(WeakReference<BaseCoreContainer> weakBaseContainer) {
        this.weakBaseContainer = weakBaseContainer;
    }
}
