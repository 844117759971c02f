/*
 * Hosts an interstitial ad. It builds an InterstitialContainer from the web bundle in the extras
 * and turns its click, leave-app and start events into InterstitialBCReceiver broadcasts tagged
 * with uniqueId. It fades the overlay in when the container's animation starts and out when it
 * ends. Unlike the expand controller, resetView reports both outcomes: a finish broadcast on
 * success, or an error broadcast that carries the message.
 */
package com.ixridor.sdk.activities.controllers;

import android.content.Context;
import android.os.Bundle;

import com.ixridor.sdk.containers.ActivityContainer;
import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.InterstitialContainer;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.receivers.InterstitialBCReceiver;

public class InterstitialActivityController extends BaseActivityController {

    // +------------+
    // | BUNDLE     |
    // +------------+

    public static final String DIM_OVERLAY_ENABLED = "DIM_OVERLAY_ENABLED";


    // +------------+
    // | MEMBERS    |
    // +------------+
    private InterstitialContainer interstitialContainer;

    // +------------+
    // | CONSTRUCT  |
    // +------------+
    public InterstitialActivityController(Context applicationContext, Bundle extras, final ControllerListener controllerListener) {
        super(applicationContext, extras, controllerListener);

        // Read before getInitializedView, so it decides whether the overlay is ever added; the
        // default is true.
        dimOverlayEnabled = extras.getBoolean(DIM_OVERLAY_ENABLED, true);
        // The web bundle is read with the key defined in ExpandActivityController, so both
        // controllers expect the same extras key.
        interstitialContainer = new InterstitialContainer(applicationContext, new ActivityControllerListener() {
            @Override
            public void onFinish(BaseInnerContainer interstitialContainer, String errorMessage) {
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
                if (dimOverlayEnabled) fadeAnimator.show(true);
                // The overlay fade starts together with the start broadcast.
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
        interstitialContainer.detachAndCleanUp();

        // A null errorMessage means success; any other value, even an empty string, is sent as an
        // error.
        if (errorMessage == null) controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandFinish()));
        else controllerListener.sendControllerBroadcast(InterstitialBCReceiver.create(uniqueId, InterstitialBCReceiver.commandError(errorMessage)));
        // Runs after either broadcast, so the host closes on both success and error.
        controllerListener.finishActivity();
    }

    @Override
    public void destroy() {
        interstitialContainer.destroy();
    }

    @Override
    public ActivityContainer getCoreContainer() {
        return interstitialContainer;
    }
}
