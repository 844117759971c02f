package com.ixridor.sdk.controllers;

/**
 * Orientation controller of a full-screen ad activity: it keeps no state of its own and tells the
 * container each time the activity's configuration changed.
 */
public class StatelessOrientationController extends AbsOrientationController {

    public StatelessOrientationController(Listener listener) {
        super(listener);
    }

    public void onConfigurationChanged() {
        if (listener != null) {
            listener.onOrientationChange();
        }
    }
}
