package com.ixridor.sdk.pub.views;

import android.content.Context;

/**
 * An inline banner that runs itself: it resumes and loads loadDelay milliseconds after it is
 * attached to a window, and is destroyed when detached. The delay staggers several such banners.
 */
public class AdInlineLW extends AdInline {
    private final int loadDelay;
    private boolean started = false;

    public AdInlineLW(Context context, int loadDelay) {
        super(context);
        this.loadDelay = loadDelay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            started = true;
            postDelayed(startRunnable, loadDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(startRunnable);
        destroy();
        super.onDetachedFromWindow();
    }

    private final Runnable startRunnable = () -> {
        onResume();
        loadAd();
    };
}
