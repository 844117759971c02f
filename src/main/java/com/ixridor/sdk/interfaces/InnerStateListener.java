package com.ixridor.sdk.interfaces;

/**
 * Told when a mediated interstitial opens over the app and when it closes.
 */
public interface InnerStateListener {
    void onOpen();

    void onClose();
}
