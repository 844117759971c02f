/*
 * Callbacks that the MRAID command classes call on the web view's listener after reading the ad's
 * parameters; the commands shown skip the call when no listener is set.
 */
package com.ixridor.sdk.interfaces;

import android.content.Intent;

import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.network.entities.AdformEnum;

/**
 * MRAID commands coming from the ad.
 */
public interface MraidListener {
    void onMraidOpen(String url);

    void onMraidClose();

    void onMraidSetOrientation(boolean allowOrientationChange, AdformEnum.ForcedOrientation forcedOrientation);

    void onMraidUseCustomClose(boolean useCustomClose);

    void onMraidExpand(String url, ExpandProperties properties);

    void onMraidPhonelUrl(String url);

    void onMraidCalendarEvent(Intent intent);

    void onMraidSavePicture(String url);

    void onMraidPlayVideo(String url);

    /**
     * This is the only method that returns a value; MraidCommandGetScreenshot calls it but drops
     * the returned string.
     */
    String onMraidGetScreenshot();

    void onResize(int width, int height, int offsetX, int offsetY, ClosePositionRules closePosition, boolean allowOffscreen);
}
