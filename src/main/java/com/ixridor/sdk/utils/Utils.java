package com.ixridor.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.ixridor.sdk.containers.BaseCoreContainer;
import com.ixridor.sdk.mraid.properties.MraidSupportsProperty;
import com.ixridor.sdk.network.entities.AdEntity;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.entities.TagDataEntity;
import com.ixridor.sdk.network.utils.CoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Helpers for sizes, screens, intents and ad markup. dpToPx and pxToDp use the density of the last
 * created ad view (BaseCoreContainer.deviceDensity).
 */
public class Utils {

    public interface StatusBarSizeListener {
        void onStatusBarVisibilityChange(boolean isStatusBarVisible);
    }

    public static int dpToPx(int dp) {
        return CoreUtils.dpToPx(dp, BaseCoreContainer.deviceDensity);
    }

    public static int pxToDp(int px) {
        return CoreUtils.pxToDp(px, BaseCoreContainer.deviceDensity);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static String generateUniqueId(View view) {
        return view.getClass().getSimpleName() + "_" + UUID.randomUUID();
    }

    /**
     * The display size in pixels, without the system bars.
     */
    public static Dimen pullScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Dimen(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The device's default banner size, in pixels.
     */
    public static Dimen createDefaultDimen(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return new Dimen(CoreUtils.dpToPx((int) getWidthDeviceType(context), density),
                CoreUtils.dpToPx((int) getHeightDeviceType(context), density));
    }

    /**
     * Default banner width in dp: 728 on tablets, 320 on phones.
     */
    public static float getWidthDeviceType(Context context) {
        return CoreUtils.isTablet(context) ? 728 : 320;
    }

    /**
     * Default banner height in dp: 90 on tablets, 50 on phones.
     */
    public static float getHeightDeviceType(Context context) {
        return CoreUtils.isTablet(context) ? 90 : 50;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Reports whether the status bar shows: hidden only in a full-screen activity window.
     */
    public static void determineStatusBarVisibility(Context context, StatusBarSizeListener listener) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            listener.onStatusBarVisibilityChange((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isCalendarSupported(Context context) {
        Intent intent = new Intent(Intent.ACTION_INSERT).setType(MraidSupportsProperty.ANDROID_CALENDAR_CONTENT_TYPE);
        return isIntentAvailable(context, intent);
    }

    /**
     * True when the page reports the very markup that was loaded, i.e. nothing ran or rendered.
     */
    public static boolean isContentSame(String initialContent, String content) {
        return initialContent == null ? content == null : content != null && initialContent.trim().equals(content.trim());
    }

    /**
     * Wraps an ad tag into a full page, with the MRAID script when the ad uses it.
     */
    public static String wrapJavascriptContent(String content, boolean hasMraid) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\"/>"
                + (hasMraid ? "<script src=\"mraid.js\"></script>" : "")
                + "<style>body{margin:0;padding:0;}</style></head><body>" + content + "</body></html>";
    }

    /**
     * Draws the view into a PNG in the app's cache folder and returns its path, or null when the
     * view has no size yet or the file can't be written.
     */
    public static String saveScreenshot(Context context, View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(context.getCacheDir(), "ad_screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("Can't save screenshot", e);
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * The ad serving of a debug load without an ad tag: a plain banner naming the master tag, with
     * no impression to send.
     */
    public static ContractEntity formDebugAdServing(int masterTag) {
        AdEntity adEntity = new AdEntity();
        adEntity.setTagDataEntity(new TagDataEntity("html",
                "<div style=\"width:100%;height:100%;background:#FFC107;color:#000000;font:14px sans-serif;text-align:center\">"
                        + "Debug ad " + masterTag + "</div>"));
        return new AdServingEntity(null, adEntity);
    }

    /**
     * Opens the url in a browser outside the app.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
