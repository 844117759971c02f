/*
 * Holds a loader's shared state and builds its ad request. load() marks a load as requested and
 * branches to the subclass's real or debug path, and reloadAdvertisingId can run load() again once
 * the advertising id arrives. createRequestProperties assembles the contract request body from a
 * ParamListener. The contract listener calls it each time it is asked, so a listener must be set
 * before a request is made. Transient fields come back null or false after deserialization, and
 * the initializer of contractParameterListener does not run again.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.location.Location;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.interfaces.ContractParameterListener;
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.helpers.ContractProperties;
import com.ixridor.sdk.network.mraid.properties.MraidDeviceIdProperty;
import com.ixridor.sdk.network.services.AdvertisingIdTask;
import com.ixridor.sdk.network.mraid.properties.MraidKeywordsProperty;
import com.ixridor.sdk.network.mraid.properties.MraidMultiMapKeyValuesProperty;
import com.ixridor.sdk.network.mraid.properties.MraidMultiMapSearchWordsProperty;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the ad loaders. load() runs onLoad(), or onDebugLoad() when debug mode or a fixed ad
 * tag is set. The contract request is built from the ParamListener's values at the time it is
 * sent.
 */
public abstract class AbsLoaderController implements Serializable {

    /**
     * Set by load() and never cleared in this class. reloadAdvertisingId reads it to know whether
     * a load was asked for.
     */
    protected boolean inLoad = false;
    protected boolean debug = false;
    protected String adTag;
    protected transient ParamListener paramListener;
    /**
     * Built once at construction through the overridable factory method below.
     */
    protected transient ContractParameterListener contractParameterListener = createContractParameterListener();
    /**
     * The device's advertising id once read (null when it has none); a stateful loader loads only
     * after the lookup has finished.
     */
    protected transient MraidDeviceIdProperty deviceId;
    protected transient boolean isDeviceIdReady = false;

    /**
     * Supplies the placement's values; they are read at the moment a request is built, not copied
     * in advance.
     */
    public interface ParamListener {
        Context getContext();

        int getMasterTagId();

        int getFallbackMasterTagId();

        AdformEnum.PlacementType getPlacementType();

        AdSize getAdSize();

        AdSize[] getSupportedAdSizes();

        boolean isEnableAdditionalDimensions();

        ArrayList<String> getKeywords();

        MultiValueMap getKeyValues();

        MultiValueMap getSearchWords();

        Location getLocation();

        double getPrice();

        HashMap<String, String> getCustomData();

        boolean isThisFallback();
    }

    /**
     * The context is not used here.
     */
    protected AbsLoaderController(Context context) {
    }

    public void load() {
        inLoad = true;
        // A non-empty adTag picks onDebugLoad even when debug is false, and debug true picks it
        // whatever the tag.
        if (!debug && StringUtils.isEmpty(adTag)) {
            onLoad();
        } else {
            onDebugLoad();
        }
    }

    protected abstract void onLoad();

    protected abstract void onDebugLoad();

    public ContractParameterListener createContractParameterListener() {
        return new ContractParameterListener() {
            @Override
            public RequestPropertyBuilder2 getRequestProperties() {
                // Reads the current paramListener on every call, so a later setParamListener
                // affects the next request. A null listener makes this throw.
                return createRequestProperties(paramListener);
            }

            @Override
            public RequestPropertyBuilder2 getUrlProperties() {
                // URL properties are built with a null context and do not depend on this loader's
                // state.
                return new ContractProperties(null).getUrlProperties();
            }
        };
    }

    /**
     * The contract body: the placement's tag, sizes, price and custom data, then its keywords,
     * key values and search words.
     */
    public static RequestPropertyBuilder2 createRequestProperties(ParamListener paramListener) {
        if (paramListener == null) {
            throw new IllegalArgumentException("Error getting request params. No parameter listener is set.");
        }
        // Each setter copies one value from the listener. The three term properties are then
        // appended to the builder in this order: keywords, key values, search words.
        ContractProperties properties = new ContractProperties(paramListener.getContext());
        properties.setMasterTagId(paramListener.getMasterTagId());
        properties.setFallbackMasterTagId(paramListener.getFallbackMasterTagId());
        properties.setFallback(paramListener.isThisFallback());
        properties.setPlacementType(paramListener.getPlacementType());
        properties.setAdSize(paramListener.getAdSize());
        properties.setSupportedAdSizes(paramListener.getSupportedAdSizes());
        properties.setEnableAdditionalDimensions(paramListener.isEnableAdditionalDimensions());
        properties.setPrice(paramListener.getPrice());
        properties.setCustomData(paramListener.getCustomData());
        return properties.getRequestPropertyBuilder(paramListener.getContext())
                .addProperty(MraidKeywordsProperty.createWithKeywords(paramListener.getKeywords()))
                .addProperty(MraidMultiMapKeyValuesProperty.createWithKeyValues(paramListener.getKeyValues()))
                .addProperty(MraidMultiMapSearchWordsProperty.createWithSearchWords(paramListener.getSearchWords()));
    }

    /**
     * Reads the advertising id again; a load asked for meanwhile runs once it is known.
     */
    protected void reloadAdvertisingId(Context context) {
        if (context == null) {
            // Without a context no lookup runs: the id counts as ready and deviceId keeps its
            // previous value.
            isDeviceIdReady = true;
            return;
        }
        new AdvertisingIdTask(context, new AdvertisingIdTask.Listener() {
            @Override
            public void onFinish(MraidDeviceIdProperty id) {
                // Computed before the fields change, so it is true only when no earlier lookup has
                // finished and no id is held. For example, if load() ran while the first lookup
                // was pending, inLoad and waiting are both true, so load() runs again now that the
                // id is set. A second reload after that finds isDeviceIdReady already true and
                // does not load again.
                boolean waiting = !isDeviceIdReady && deviceId == null;
                deviceId = id;
                isDeviceIdReady = true;
                if (waiting && inLoad) {
                    load();
                }
            }
        }).execute();
    }

    public void setParamListener(ParamListener paramListener) {
        this.paramListener = paramListener;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }
}
