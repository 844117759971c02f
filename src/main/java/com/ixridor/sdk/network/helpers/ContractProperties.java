/*
 * Collects the parameters of one ad request through setters and turns them into request builders.
 * getRequestPropertyBuilder feeds the master tag, sizes, price, custom data, API version, device
 * language and placement type into a RequestPropertyBuilder2, while getUrlProperties makes a GET
 * builder holding only a random-number property. The device user agent is read once from a
 * throwaway WebView and cached in a static field that every instance shares. The constructor fills
 * that cache, so getUserAgent() without a context returns null until an instance is built or
 * getUserAgent(Context) gets a non-null context.
 */
package com.ixridor.sdk.network.helpers;

import android.content.Context;
import android.webkit.WebView;

import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.mraid.properties.MraidRandomNumberProperty;
import com.ixridor.sdk.utils.AdSize;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the ad request parameters and turns them into a RequestPropertyBuilder2.
 */
public class ContractProperties implements Serializable {
    /**
     * Static, so it is shared by all instances and is not written out when an instance is
     * serialized; it stays null until first filled from a WebView.
     */
    private static String USER_AGENT;
    private static final String KEY_API_VERSION = "1.0";

    private AdSize adSize;
    private AdSize[] supportedAdSizes;
    /**
     * Both tag ids default to -1 and are passed to addMasterTag as they stand if their setters are
     * never called.
     */
    private int masterTagId = -1;
    private int fallbackMasterTagId = -1;
    private boolean fallback;
    private HashMap<String, String> customData;
    private boolean enableAdditionalDimensions;
    private double price;
    private AdformEnum.PlacementType placementType = AdformEnum.PlacementType.UNKNOWN;

    /**
     * Primes the shared user-agent cache and drops the returned value; a null context leaves the
     * cache untouched.
     */
    public ContractProperties(Context context) {
        getUserAgent(context);
    }

    public RequestPropertyBuilder2 getRequestPropertyBuilder(Context context) throws IllegalArgumentException {
        // The context is needed below to read the device locale, so a null one fails early with a
        // message instead of a NullPointerException from the locale lookup.
        if(context==null) {
            throw new IllegalArgumentException(
                    "Error getting request params. No context is provided.");
        }

        // Fields are read when this runs, so setters must be called first. The locale's underscore
        // form is turned into a hyphenated tag, so "en_US" is sent as "en-US".
        return RequestPropertyBuilder2.init().setUseQuotesOnKey(true)
                .addMasterTag(
                        masterTagId,
                        fallbackMasterTagId,
                        fallback
                ).addSizes(
                        adSize,
                        supportedAdSizes,
                        enableAdditionalDimensions

                )
                .addPrice(price)
                .addCustomData(customData)
                .addProperty("version", KEY_API_VERSION)
                .addProperty(
                        "accepted_languages",
                        context.getResources().getConfiguration().locale.toString().replaceAll("_", "-")
                ).addProperty(
                        "type",
                        AdformEnum.PlacementType.getPlacementString(placementType)
                ).addCustomParamsAndPublisherId();
    }

    /**
     * Needs no context; each call creates a new GET builder with a fresh random-number property.
     */
    public RequestPropertyBuilder2 getUrlProperties() throws IllegalArgumentException {
        RequestPropertyBuilder2 propertyBuilder = RequestPropertyBuilder2.init(RequestPropertyBuilder2.Type.GET);
        propertyBuilder.addProperty(MraidRandomNumberProperty.createWithRandomNumber());
        return propertyBuilder;
    }

    public static String getUserAgent(Context context) {
        if (context == null) {
            return null;
        }

        // Only the first call with a non-null context builds a WebView, which is destroyed right
        // after its user-agent string is read. Later calls return the cached string whatever
        // context they pass.
        if (USER_AGENT == null) {
            WebView webView = new WebView(context);
            USER_AGENT = webView.getSettings().getUserAgentString();
            webView.destroy();
        }
        return USER_AGENT;
    }

    /**
     * Never creates the value; it returns null until the constructor or the context-taking
     * overload has filled the cache.
     */
    public static String getUserAgent() {
        return USER_AGENT;
    }

    public boolean getEnableAdditionalDimensions() {
        return enableAdditionalDimensions;
    }

    public AdSize[] getSupportedAdSizes() {
        return supportedAdSizes;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setCustomData(HashMap<String, String> customData) {
        this.customData = customData;
    }

    public void setEnableAdditionalDimensions(boolean enableAdditionalDimensions) {
        this.enableAdditionalDimensions = enableAdditionalDimensions;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public void setFallbackMasterTagId(int fallbackMasterTagId) {
        this.fallbackMasterTagId = fallbackMasterTagId;
    }

    public void setMasterTagId(int masterTagId) {
        this.masterTagId = masterTagId;
    }

    public void setPlacementType(AdformEnum.PlacementType placementType) {
        this.placementType = placementType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSupportedAdSizes(AdSize[] supportedAdSizes) {
        this.supportedAdSizes = supportedAdSizes;
    }
}
