/*
 * Stand-in for the browser engine behind the ad SDK's web views. Robolectric's WebView keeps what it
 * is given but loads no page and runs no script, so this plays the engine's part, as a device's
 * WebView would: it finishes each page load and answers the SDK's content check
 * (AdformNativeJs.contentLoaded) with the page's markup, again when the page has moved into another
 * window (an expanded ad). A tap on one of the page's links plays what the engine does with it: its
 * onclick script's MRAID call (mraid.expand(), mraid.close() ...) goes to the SDK as the
 * mraid://command navigation that the SDK's MRAID script makes of it, and a plain link is followed.
 * The start command and the tests call it.
 */
package com.ixridor.adserver;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

public final class AdWebViewHost {
    private static final Set<Object> RUN = Collections.newSetFromMap(Collections.synchronizedMap(new IdentityHashMap<>()));
    /** The content checks answered: a page in a window. */
    private static final Set<List<Object>> CHECKED = Collections.synchronizedSet(new HashSet<>());
    private static final Pattern MRAID_CALL = Pattern.compile("mraid\\.(\\w+)\\(\\s*(?:['\"]([^'\"]*)['\"])?\\s*\\)");

    private AdWebViewHost() {}

    /** Runs every newly loaded ad page under root; returns how many it ran. */
    public static int runPages(View root) {
        int count = 0;
        if (root instanceof WebView && root.getClass().getName().equals("com.ixridor.sdk.containers.AdWebView")) {
            ShadowWebView shadow = Shadows.shadowOf((WebView) root);
            ShadowWebView.LoadDataWithBaseURL page = shadow.getLastLoadDataWithBaseURL();
            if (page != null) {
                if (RUN.add(page)) {
                    shadow.getWebViewClient().onPageFinished((WebView) root, page.historyUrl != null ? page.historyUrl : "about:blank");
                    count++;
                }
                String script = shadow.getLastEvaluatedJavascript();
                Object bridge = shadow.getJavascriptInterface("AdformNativeJs");
                if (script != null && script.startsWith("AdformNativeJs.contentLoaded(") && bridge != null
                        && CHECKED.add(Arrays.asList(page, root.getRootView()))) {
                    try {
                        bridge.getClass().getMethod("contentLoaded", String.class).invoke(bridge, innerHtml(page.data));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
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

    /**
     * A user's tap on the shown ad page's link whose text is the given one, under root: its onclick's
     * MRAID call goes to the SDK as mraid://command (a string argument as its url), else its href is
     * followed. Returns whether such a link was found.
     */
    public static boolean tap(View root, String text) {
        WebView page = find(root, text);
        if (page == null) {
            return false;
        }
        ShadowWebView shadow = Shadows.shadowOf(page);
        Matcher link = link(shadow.getLastLoadDataWithBaseURL().data, text);
        String attributes = link.group(1);
        Matcher onclick = Pattern.compile("onclick=\"([^\"]*)\"").matcher(attributes);
        if (onclick.find()) {
            Matcher call = MRAID_CALL.matcher(onclick.group(1));
            if (call.find()) {
                String url = "mraid://" + call.group(1) + (call.group(2) != null && !call.group(2).isEmpty()
                        ? "?url=" + Uri.encode(call.group(2)) : "");
                shadow.getWebViewClient().shouldOverrideUrlLoading(page, url);
            }
            if (onclick.group(1).contains("return false")) {
                return true;
            }
        }
        Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(attributes);
        if (href.find() && !href.group(1).startsWith("#")) {
            shadow.getWebViewClient().shouldOverrideUrlLoading(page, href.group(1));
        }
        return true;
    }

    private static Matcher link(String page, String text) {
        Matcher link = Pattern.compile("<a\\b([^>]*)>\\s*" + Pattern.quote(text) + "\\s*</a>").matcher(page);
        return link.find() ? link : null;
    }

    private static WebView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof WebView && view.getClass().getName().equals("com.ixridor.sdk.containers.AdWebView")) {
            ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            if (page != null && link(page.data, text) != null) {
                return (WebView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** document.documentElement.innerHTML of a page: what lies inside its html element. */
    static String innerHtml(String page) {
        int start = page.indexOf('>', page.indexOf("<html")) + 1;
        int end = page.lastIndexOf("</html>");
        return start > 0 && end >= start ? page.substring(start, end) : page;
    }
}
