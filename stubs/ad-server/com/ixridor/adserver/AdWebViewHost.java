/*
 * Stand-in for the browser engine behind the ad SDK's web views. Robolectric's WebView keeps what it
 * is given but loads no page and runs no script, so this plays the engine's part, as a device's
 * WebView would: it finishes each page load and answers the SDK's content check
 * (AdformNativeJs.contentLoaded) with the page's markup. The start command and the tests call it.
 */
package com.ixridor.adserver;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

public final class AdWebViewHost {
    private static final Set<Object> RUN = Collections.newSetFromMap(Collections.synchronizedMap(new IdentityHashMap<>()));

    private AdWebViewHost() {}

    /** Runs every newly loaded ad page under root; returns how many it ran. */
    public static int runPages(View root) {
        int count = 0;
        if (root instanceof WebView && root.getClass().getName().equals("com.ixridor.sdk.containers.AdWebView")) {
            ShadowWebView shadow = Shadows.shadowOf((WebView) root);
            ShadowWebView.LoadDataWithBaseURL page = shadow.getLastLoadDataWithBaseURL();
            if (page != null && RUN.add(page)) {
                shadow.getWebViewClient().onPageFinished((WebView) root, page.historyUrl != null ? page.historyUrl : "about:blank");
                String script = shadow.getLastEvaluatedJavascript();
                Object bridge = shadow.getJavascriptInterface("AdformNativeJs");
                if (script != null && script.startsWith("AdformNativeJs.contentLoaded(") && bridge != null) {
                    try {
                        bridge.getClass().getMethod("contentLoaded", String.class).invoke(bridge, innerHtml(page.data));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
                count++;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += runPages(group.getChildAt(i));
            }
        }
        return count;
    }

    /** document.documentElement.innerHTML of a page: what lies inside its html element. */
    static String innerHtml(String page) {
        int start = page.indexOf('>', page.indexOf("<html")) + 1;
        int end = page.lastIndexOf("</html>");
        return start > 0 && end >= start ? page.substring(start, end) : page;
    }
}
