package com.ixridor.sdk.utils;

/**
 * A size the SDK fits to the device: AdvertisingParameterController.calculateSmartAdSize replaces
 * its width and height, and no creative dimensions are sent for it.
 */
public class SmartAdSize extends AdSize {
    public SmartAdSize(int width, int height) {
        super(width, height);
    }
}
