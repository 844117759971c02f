/*
 * Hosts a video interstitial with a VideoActivityContainer. It sends the same
 * InterstitialBCReceiver commands as the plain interstitial controller, tagged with uniqueId. It
 * reads no dimming flag from the extras, so dimOverlayEnabled keeps its default of true and the
 * overlay is always added and faded. resetView detaches the container, broadcasts finish or error,
 * and then closes the host.
 */
package com.ixridor.sdk.activities.controllers;

import android.content.Context;
import android.os.Bundle;

import com.ixridor.sdk.containers.ActivityContainer;
import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.VideoActivityContainer;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.receivers.InterstitialBCReceiver;

public class InterstitialVideoActivityController extends BaseActivityController {

    // +------------+
    // | MEMBERS    |
    // +------------+
    private VideoActivityContainer videoActivityContainer;

    // +------------+
    // | CONSTRUCT  |
    // +------------+
    public InterstitialVideoActivityController(Context applicationContext, Bundle extras, final ControllerListener controllerListener) {
        super(applicationContext, extras, controllerListener);

        // The listener maps container events to broadcasts; the web bundle uses the extras key
        // from ExpandActivityController.
        videoActivityContainer = new VideoActivityContainer(applicationContext, new ActivityControllerListener() {
            @Override
            public void onFinish(BaseInnerContainer expandContainer, String errorMessage) {
                resetView(errorMessage);
            }

            @Override
            public void onAdClick() {
                controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandClick()));
            }

            @Override
            public void onAdLeftApplicationEvent() {
                controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandLeft()));
            }

            @Override
            public void onStartAnim() {
                // dimOverlayEnabled is never changed in this class, so this check is always true
                // here.
                if (dimOverlayEnabled) fadeAnimator.show(true);
                controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandStart()));
            }

            @Override
            public void onEndAnim() {
                if (dimOverlayEnabled) fadeAnimator.hide(true);
            }
        }, extras.getBundle(ExpandActivityController.WEB_EXTRA));
    }

    @Override
    public void resetView(String errorMessage) {
        videoActivityContainer.detachAndCleanUp();
        // Success and error are chosen by whether errorMessage is null; in both cases the host is
        // then finished.
        if (errorMessage == null) controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandFinish()));
        else controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandError(errorMessage)));
        controllerListener.finishActivity();
    }

    @Override
    public void destroy() {
        videoActivityContainer.destroy();
    }

    @Override
    public ActivityContainer getCoreContainer() {
        return videoActivityContainer;
    }
}
