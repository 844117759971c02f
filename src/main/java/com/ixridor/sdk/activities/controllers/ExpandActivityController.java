/*
 * Hosts an expand ad. It reads the expand type and the dimming flag from the extras and builds an
 * ExpandContainer. The container's listener turns clicks, leaving the app and the start of the
 * animation into ExpandBCReceiver broadcasts tagged with uniqueId, and it fades the overlay in and
 * out around the container's animations. When the container reports that it has finished,
 * resetView cleans up, sends a finish broadcast only on success, and closes the host.
 */
package com.ixridor.sdk.activities.controllers;

import android.content.Context;
import android.os.Bundle;

import com.ixridor.sdk.containers.ActivityContainer;
import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.ExpandContainer;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.receivers.ExpandBCReceiver;

public class ExpandActivityController extends BaseActivityController {

    // +------------+
    // | BUNDLE     |
    // +------------+

    public static final String WEB_EXTRA = "WEB_EXTRA";
    /**
     * Extras key for the expand type, stored as an int.
     */
    public static final String EXPAND_TYPE = "EXPAND_TYPE";
    /**
     * Extras key for whether the dimming overlay is used; the default is true.
     */
    public static final String DIM_OVERLAY_ENABLED = "DIM_OVERLAY_ENABLED";

    // +------------+
    // | MEMBERS    |
    // +------------+
    private ExpandContainer expandContainer;
    private AdformEnum.ExpandType expandType;

    // +------------+
    // | CONSTRUCT  |
    // +------------+
    public ExpandActivityController(Context applicationContext, Bundle extras, final ControllerListener controllerListener){
        super(applicationContext, extras, controllerListener);

        // When the key is absent, -1 is passed, and AdformEnum.ExpandType.parseType decides what
        // that becomes.
        expandType = AdformEnum.ExpandType.parseType(extras.getInt(EXPAND_TYPE, -1));
        // Set before getInitializedView runs, so it controls both whether the overlay is added and
        // whether these callbacks fade it.
        dimOverlayEnabled = extras.getBoolean(DIM_OVERLAY_ENABLED, true);

        // The anonymous listener reads the final controllerListener parameter along with the
        // uniqueId and expandType fields.
        expandContainer = new ExpandContainer(applicationContext, expandType, new ActivityControllerListener(){
            @Override
            public void onFinish(BaseInnerContainer expandContainer, String errorMessage) {
                resetView(errorMessage);
            }

            @Override
            public void onAdClick() {
                controllerListener.sendControllerBroadcast(ExpandBCReceiver.create(uniqueId, ExpandBCReceiver.commandClick()));
            }

            @Override
            public void onAdLeftApplicationEvent() {
                controllerListener.sendControllerBroadcast(ExpandBCReceiver.create(uniqueId, ExpandBCReceiver.commandLeft()));
            }

            @Override
            public void onStartAnim() {
                // The overlay fades in at the moment the start broadcast goes out; the broadcast
                // carries expandType.
                if (dimOverlayEnabled) fadeAnimator.show(true);
                controllerListener.sendControllerBroadcast(ExpandBCReceiver.create(uniqueId, ExpandBCReceiver.commandStart(expandType)));
            }

            @Override
            public void onEndAnim() {
                if (dimOverlayEnabled) fadeAnimator.hide(true);
            }
        }, extras.getBundle(WEB_EXTRA));
    }

    // +----------------+
    // | IMPLEMENTATION |
    // +----------------+
    @Override
    public void resetView(String errorMessage) {
        // The container is detached first, so the host is notified only after teardown.
        expandContainer.detachAndCleanUp();

        // On error, no broadcast is sent, but the host is still finished.
        if (errorMessage == null) controllerListener.sendControllerBroadcast(ExpandBCReceiver.create(uniqueId, ExpandBCReceiver.commandFinish(expandType)));
        controllerListener.finishActivity();
    }

    @Override
    public void destroy() {
        // This has the same effect as the base version, since getCoreContainer returns this same
        // container.
        expandContainer.destroy();
    }

    @Override
    public ActivityContainer getCoreContainer() {
        return expandContainer;
    }
}
