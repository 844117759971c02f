package com.ixridor.sdk.interfaces;

/**
 * Lifecycle calls an ad view takes from its host.
 */
public interface Ad {
    void onResume();

    void onPause();

    void destroy();
}
