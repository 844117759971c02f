/*
 * Callbacks for the stages of loading an inner container's content; every method takes the
 * container concerned, so one listener can serve several containers.
 */
package com.ixridor.sdk.interfaces;

import com.ixridor.sdk.containers.BaseInnerContainer;

/**
 * Load steps of an inner container's content.
 */
public interface InnerLoaderListener {
    void onReady(BaseInnerContainer container);

    void onLoadComplete(BaseInnerContainer container);

    void onParamUpdate(BaseInnerContainer container);

    void onBannerNotMraid(BaseInnerContainer container);

    void onJSContentValidation(BaseInnerContainer container, boolean isValid);
}
