package com.ixridor.sdk.network.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ixridor.sdk.network.entities.Dimen;

/**
 * Size conversions and device checks used by the request and the containers.
 */
public class CoreUtils {

    public static int dpToPx(int dp, float density) {
        return Math.round(dp * density);
    }

    public static int pxToDp(int px, float density) {
        return Math.round(px / density);
    }

    /**
     * The whole display in pixels, system bars included.
     */
    public static Dimen pullFullScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return new Dimen(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True for a VAST XML document.
     */
    public static boolean isVast(String content) {
        return content != null && content.contains("<VAST");
    }

    /**
     * The SHA-256 of the text, as lower-case hex; null for null.
     */
    public static String stringToHash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True for an http(s) url.
     */
    public static boolean isValidUrl(String url) {
        return url != null && android.util.Patterns.WEB_URL.matcher(url.trim()).matches()
                && (url.trim().startsWith("http://") || url.trim().startsWith("https://"));
    }
}
