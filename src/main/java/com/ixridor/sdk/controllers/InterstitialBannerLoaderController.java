/*
 * Wraps an InterstitialNativeLoaderController and turns its banner callbacks into the simpler
 * LoadListener. An isLoading flag and a loaded check guard the public calls. load ignores calls
 * while a load is running or once an ad is held, and show forwards only when an ad is loaded and
 * no load is running. reset clears the native loader and destroys any mediation loader. The
 * remaining setters pass straight through to the native loader.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.os.Bundle;

import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;

public class InterstitialBannerLoaderController {

    transient InterstitialMediationLoader interstitialMediationLoader;
    transient InterstitialNativeLoaderController interstitialNativeLoaderController;
    private boolean isLoading = false;

    /**
     * Both callbacks clear isLoading before notifying, so the listener sees the finished state if
     * it calls isLoading or show.
     */
    InterstitialNativeLoaderController.Listener nativeLoaderListener = new InterstitialNativeLoaderController.Listener() {
        @Override
        public void onBannerLoadFinish(BaseInnerContainer innerContainer) {
            isLoading = false;
            if (loadListener != null) {
                loadListener.onLoadSuccess();
            }
        }

        @Override
        public void onBannerLoadFail(String errorMessage) {
            isLoading = false;
            if (loadListener != null) {
                loadListener.onLoadFail(errorMessage);
            }
        }
    };
    private final transient LoadListener loadListener;

    public InterstitialBannerLoaderController(Context context, String uniqueId, LoadListener loadListener, InterstitialNativeLoaderController.InterstitialSettingsListener settingsListener) {
        this.loadListener = loadListener;
        interstitialNativeLoaderController = new InterstitialNativeLoaderController(context, uniqueId, settingsListener);
        interstitialNativeLoaderController.setListener(nativeLoaderListener);
    }

    public boolean isLoaded() {
        // Counts as loaded when any of three sources holds an ad: a mediation loader, a display
        // container or a video container.
        return interstitialMediationLoader != null || interstitialNativeLoaderController.getInnerContainer() != null || interstitialNativeLoaderController.getVideoInnerContainer() != null;
    }

    public void show() {
        if (!isLoaded()) {
            return;
        }
        if (isLoading) {
            return;
        }
        interstitialNativeLoaderController.show();
    }

    /**
     * Repeated calls are dropped without any callback to the listener.
     */
    public void load(ContractEntity contractEntity) {
        if (isLoaded()) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        interstitialNativeLoaderController.load(contractEntity);
    }

    public void reset() {
        interstitialNativeLoaderController.reset();
        if (interstitialMediationLoader != null) {
            interstitialMediationLoader.destroy();
        }
        // Dropping the reference means the mediation loader no longer counts toward isLoaded.
        interstitialMediationLoader = null;
    }

    public interface LoadListener {
        void onLoadSuccess();

        void onLoadFail(String description);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onRestoreInstanceState(Bundle instanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void setDimOverlayEnabled(boolean enabled) {
        interstitialNativeLoaderController.setDimOverlayEnabled(enabled);
    }

    public void setUniqueId(String uniqueId) {
        interstitialNativeLoaderController.setUniqueId(uniqueId);
    }

    public void setPresentationStyle(AdformEnum.AnimationType animationType) {
        interstitialNativeLoaderController.setPresentationStyle(animationType);
    }

    public boolean isLoading() {
        return isLoading;
    }
}
