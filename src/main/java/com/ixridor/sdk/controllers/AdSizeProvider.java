/*
 * Lets callers query the current and supported ad sizes.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.utils.AdSize;

public interface AdSizeProvider {
    AdSize getAdSize();
    AdSize[] getSupportedAdSizes();
    boolean isEnabledAdditionalDimensions();
}
