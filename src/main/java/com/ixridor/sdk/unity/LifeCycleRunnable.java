package com.ixridor.sdk.unity;

import com.ixridor.sdk.interfaces.Ad;

/**
 * A runnable to be used to run in UI thread to inform the Ad instance about Activity lifecycle method called
 */
public class LifeCycleRunnable implements Runnable {

    /**
     * Each event maps to one Ad call. A null event makes run() throw NullPointerException at the
     * switch.
     */
    public enum LifeCycleEvent { RESUME, PAUSE, DESTROY }

    private LifeCycleEvent lifeCycleEvent;
    private Ad ad;

    public LifeCycleRunnable(LifeCycleEvent lifeCycleEvent, Ad ad) {
        this.lifeCycleEvent = lifeCycleEvent;
        this.ad = ad;
    }


    @Override
    public void run() {

        // A null ad makes every event a no-op.
        switch (lifeCycleEvent) {
            case RESUME:
                if (ad != null) {
                    ad.onResume();
                }
                break;

            case PAUSE:
                if (ad != null) {
                    ad.onPause();
                }
                break;

            case DESTROY:
                if (ad != null) {
                    ad.destroy();
                }
                break;
        }
    }
}
