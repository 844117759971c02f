package com.ixridor.sdk.interfaces;

/**
 * Told when a mediated interstitial has loaded; it gets the network's own ad object.
 */
public interface MediationLoadListener {
    void onLoadComplete(Object mediatedObject);
}
