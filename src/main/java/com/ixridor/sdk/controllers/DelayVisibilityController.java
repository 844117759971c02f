package com.ixridor.sdk.controllers;

/**
 * Debounces the visibility reports of an ad container: a new report cancels the one still
 * pending, so only the last state after a show or hide reaches the ad.
 */
public class DelayVisibilityController extends DelayUpdateController {

    public DelayVisibilityController(Listener listener) {
        super(listener);
    }
}
