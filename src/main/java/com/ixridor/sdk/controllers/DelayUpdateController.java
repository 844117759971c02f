/*
 * Posts one Runnable on the listener's view after a delay, 100 ms unless changed. Each start
 * cancels the action still pending, so at most one queued action comes from this controller. After
 * destroy, startUpdate does nothing.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

public class DelayUpdateController {

    public interface Listener {
        View getView();
    }

    private Listener listener;
    private Runnable updateAction;
    private int delayMillis = 100;

    public DelayUpdateController(Listener listener) {
        this.listener = listener;
    }

    public void startUpdate(Runnable updateAction) {
        startUpdate(updateAction, delayMillis);
    }

    public void startUpdate(Runnable updateAction, int delayMillis) {

        if (listener == null) {
            return;
        }

        // Cancelling first means repeated calls restart the delay, and only the last action runs.
        endUpdate();

        if (updateAction != null) {
            // Kept so that a later endUpdate() can cancel the pending action
            this.updateAction = updateAction;
            listener.getView().postDelayed(this.updateAction, delayMillis);
        }
    }

    public void endUpdate() {
        if (updateAction != null) {
            listener.getView().removeCallbacks(updateAction);
        }
        updateAction = null;
    }

    public void destroy() {
        // The action is cancelled while the listener is still available to reach the view.
        endUpdate();
        listener = null;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

}
