/*
 * Base for orientation controllers. It holds the listener that receives orientation changes and
 * supplies the context and screen size; subclasses decide when to call it.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import com.ixridor.sdk.network.entities.Dimen;

/**
 * Tells a container that the screen orientation changed.
 */
public abstract class AbsOrientationController {

    protected final Listener listener;

    protected AbsOrientationController(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onOrientationChange();

        Context getContext();

        Dimen getScreenSize();
    }
}
