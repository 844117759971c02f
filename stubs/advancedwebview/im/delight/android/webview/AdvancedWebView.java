// Stand-in for Android-AdvancedWebView (im.delight.android.webview): a WebView that sends extra headers and reports to a Listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.HashMap;
import java.util.Map;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onPageError(int errorCode, String description, String failingUrl);
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);
        void onExternalPageRequest(String url);
    }

    /** Chrome client of the subclass; the installed client hands its calls on to it. */
    protected WebChromeClient mCustomWebChromeClient;
    private WebViewClient customWebViewClient = new WebViewClient();
    private Listener listener;
    private final Map<String, String> httpHeaders = new HashMap<>();

    /**
     * The library also has a (Context, AttributeSet) constructor, which layout inflation calls;
     * this stub has only the one- and three-argument forms.
     */
    public AdvancedWebView(Context context) {
        this(context, null, 0);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library, which turns on JavaScript and DOM storage while constructing, this
        // stub leaves the WebSettings at the platform defaults.
        super(context, attrs, defStyleAttr);
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
                customWebViewClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
                customWebViewClient.onPageFinished(view, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) listener.onPageError(errorCode, description, failingUrl);
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return customWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return customWebViewClient.shouldInterceptRequest(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                customWebViewClient.onLoadResource(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                customWebViewClient.onPageCommitVisible(view, url);
            }
        });
        // Unlike the library, setWebChromeClient is not overridden, so a client set from outside
        // replaces this forwarder, and only these four callbacks reach mCustomWebChromeClient.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return mCustomWebChromeClient != null && mCustomWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (mCustomWebChromeClient != null) mCustomWebChromeClient.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (mCustomWebChromeClient != null) mCustomWebChromeClient.onHideCustomView();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (mCustomWebChromeClient != null) mCustomWebChromeClient.onPermissionRequest(request);
                else request.deny();
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentLength, contentDisposition, userAgent);
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    /**
     * The activity is ignored here, while the library keeps a reference to it.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        if (httpHeaders.isEmpty()) super.loadUrl(url);
        else super.loadUrl(url, httpHeaders);
    }
}
