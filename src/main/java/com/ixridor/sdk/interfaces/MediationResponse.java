package com.ixridor.sdk.interfaces;

/**
 * What a mediated network's interstitial reports back: loaded, failed, opened and closed.
 */
public interface MediationResponse {
    void onLoadComplete();

    void onLoadFailed(String reason);

    void onOpen();

    void onClose();
}
