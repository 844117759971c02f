package com.ixridor.sdk.interfaces;

import com.ixridor.sdk.containers.BaseInnerContainer;

/**
 * What an ad activity's container tells its controller: the ad closed (with an error message, or
 * null for a plain close), it was clicked or sent the user out of the app, and its show animation
 * started and its hide animation ended.
 */
public interface ActivityControllerListener {
    void onFinish(BaseInnerContainer container, String errorMessage);

    void onAdClick();

    void onAdLeftApplicationEvent();

    void onStartAnim();

    void onEndAnim();
}
