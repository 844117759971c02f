/*
 * Combines the host's lifecycle state with the container's visibility and visible percentage into
 * one visible flag and one reported percentage. A Listener is notified only when either of these
 * changes. Each setter stores its input and then runs update, so lifecycle events and container
 * measurements can arrive in any order. The listener is transient, so it is null after
 * deserialization; setListener reattaches one, and after destroy the state still updates without
 * callbacks.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

import com.ixridor.sdk.network.entities.Dimen;

import java.io.Serializable;

public class VisibilityStateController implements Serializable {

    private WorldState workState = WorldState.UNDEFINED;
    private boolean visibility,
            containerVisibility = false;
    private float containerVisibilityPercent,
            lastVisibilityPercent;

    private transient Listener listener;

    public VisibilityStateController(Listener listener) {
        this.listener = listener;
    }

    public enum WorldState {
        UNDEFINED(-1), ON_RESUME(0), ON_PAUSE(1);

        private int value;

        WorldState(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 or 1, including -1, gives UNDEFINED.
         */
        public static WorldState parseType(int value) {
            switch (value) {
                case 0:
                    return WorldState.ON_RESUME;
                case 1:
                    return WorldState.ON_PAUSE;
                default:
                    return UNDEFINED;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public void onResume() {
        setWorkState(WorldState.ON_RESUME);
    }

    public void onPause() {
        setWorkState(WorldState.ON_PAUSE);
    }

    private void update() {
        // The flag is true only while resumed and the container is visible; UNDEFINED or ON_PAUSE
        // always yields false.
        boolean checkValue = (WorldState.ON_RESUME == workState && true == containerVisibility )?true:false;
        if (visibility != checkValue) {
            visibility = checkValue;
            if (listener != null) {
                listener.onVisibilityChange(visibility);
            }
        }
        if(workState != WorldState.ON_RESUME){
            // Outside ON_RESUME the stored percent is overwritten with 0. After resuming, the
            // percent therefore stays 0 until setContainerVisibilityPercent is called again.
            containerVisibilityPercent = 0;
        }
        // For example, with the percent at 0.6, onPause sets it to 0 and the listener gets 0 once;
        // repeated pauses send nothing more.
        if (lastVisibilityPercent != containerVisibilityPercent) {
            lastVisibilityPercent = containerVisibilityPercent;
            if (listener != null) {
                listener.onVisibilityPercentageChange(containerVisibilityPercent);
            }
        }
    }

    public void setWorkState(WorldState workState) {
        this.workState = workState;
        update();
    }

    public void setContainerVisibility(boolean visibility) {
        this.containerVisibility = visibility;
        update();
    }

    public void setContainerVisibilityPercent(float Percent) {
        this.containerVisibilityPercent = Percent;
        update();
    }

    public void destroy() {
        this.listener = null;
    }

    public static interface Listener {
        void onVisibilityChange(boolean isVisible);

        void onVisibilityPercentageChange(float containerVisibilityPercent);
    }

    public static interface VisibilityParamsListener {
        View getView();

        Dimen screenSize();
    }

    public boolean getVisibilityState() {
        return visibility;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
