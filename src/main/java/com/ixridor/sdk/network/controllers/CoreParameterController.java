/*
 * Holds the targeting and configuration values for an ad request: tag ids, ad sizes, price, debug
 * settings, custom data, and three collections of keywords, key-value pairs and search words.
 * Strings that enter those three collections through the setters and add methods pass through
 * trimStringByLength, which cuts each one to 200 characters and logs a warning. The getters return
 * the field objects themselves, so changes made through them skip that trimming. Custom data is
 * stored without any trimming.
 */
package com.ixridor.sdk.network.controllers;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CoreParameterController implements Serializable {

    /**
     * Limit in characters for every keyword, key, value and search word that passes through the
     * setters; longer strings are cut to their first 200 characters.
     */
    private static final int MAX_VALUE_LENGTH = 200;

    /**
     * Both tag ids start at -1 until a setter assigns a value.
     */
    protected int masterTagId = -1;
    protected int fallbackMasterTagId = -1;
    protected boolean debug = false;
    protected double price;
    protected String adTag, debugContent;
    protected AdSize contractAdSize = null;
    protected AdSize adSize = null;
    protected AdSize[] adSupportedSizes = null;
    /**
     * Stored exactly as passed to setCustomData, with no trimming, and null until set.
     */
    protected HashMap<String, String> customData;
    protected ArrayList<String> keywords = new ArrayList<>();
    protected MultiValueMap keyValues = MultiValueMap.decorate(new HashMap());
    protected MultiValueMap searchWords = MultiValueMap.decorate(new HashMap());

    protected boolean enableAdditionalDimensions;

    private int requestTimeOut;

    /**
     * A null list is ignored and the current keywords are kept; otherwise they are replaced by a
     * trimmed copy, so later changes to the caller's list do not reach this controller. Null
     * elements are copied as null.
     */
    public void setKeywords(ArrayList<String> keywords) {
        if (keywords == null) {
            return;
        }

        this.keywords = trimArrayList(keywords);
    }

    @Deprecated
    public void setKeyValues(HashMap<String, String> keyValues) {
        if (keyValues == null) {
            return;
        }

        this.keyValues.clear();
        this.keyValues.putAll(trimHashMap(keyValues));
    }

    /**
     * The argument must not be null, because its keySet is read without a check. Builds a new map
     * holding every value of every key with both sides trimmed, then swaps it in, leaving the
     * previous map object untouched.
     */
    public void setKeyValues(MultiValueMap keyValues) {
        MultiValueMap finalValues = MultiValueMap.decorate(new HashMap());
        for (String key : (Set<String>) keyValues.keySet()) {
            Collection<String> values = keyValues.getCollection(key);
            for (String value : values) {
                finalValues.put(trimStringByLength(key), trimStringByLength(value));
            }
        }

        this.keyValues = finalValues;
    }

    /**
     * An empty key is dropped silently; the value may be empty or null and is stored trimmed.
     */
    public void addKeyValue(final String key, final String value) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        keyValues.put(trimStringByLength(key), trimStringByLength(value));
    }

    public void removeKeyValue(final String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        // Trims the key the same way addKeyValue did when storing it, so a key longer than 200
        // characters still finds its truncated entry.
        keyValues.remove(trimStringByLength(key));
    }

    /**
     * Same rebuild-and-replace as setKeyValues(MultiValueMap); the argument must not be null.
     */
    public void setSearchWords(MultiValueMap searchWords) {
        MultiValueMap finalValues = MultiValueMap.decorate(new HashMap());

        for (String key : (Set<String>) searchWords.keySet()) {
            Collection<String> values = searchWords.getCollection(key);
            for (String value : values) {
                finalValues.put(trimStringByLength(key), trimStringByLength(value));
            }
        }

        this.searchWords = finalValues;
    }

    public void addSearchWord(final String key, final String value) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        searchWords.put(trimStringByLength(key), trimStringByLength(value));
    }

    /**
     * Empty keywords are skipped; others are appended, so duplicates stay in the list.
     */
    public void addKeyword(final String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        this.keywords.add(trimStringByLength(keyword));
    }

    public void clearKeywords() {
        keywords.clear();
    }

    public void clearKeyValues() {
        keyValues.clear();
    }

    public void clearSearchWords() {
        searchWords.clear();
    }

    private ArrayList<String> trimArrayList(ArrayList<String> arrayList) {
        if (arrayList == null) {
            return null;
        }

        ArrayList<String> trimmedList = new ArrayList<>();
        for (String string : arrayList) {
            trimmedList.add(trimStringByLength(string));
        }

        return trimmedList;
    }

    private HashMap<String, String> trimHashMap(HashMap<String, String> hashMap) {
        if (hashMap == null) {
            return null;
        }

        // LinkedHashMap keeps the input map's iteration order in the trimmed copy.
        HashMap<String, String> trimmedMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            trimmedMap.put(trimStringByLength(entry.getKey()), trimStringByLength(entry.getValue()));
        }

        return trimmedMap;
    }

    /**
     * Returns null for null, the same string when it has at most 200 characters, and otherwise its
     * first 200. For a 250-character string, the warning shows the first 30 characters followed by
     * the 200-character result.
     */
    private String trimStringByLength(String value) {
        if (value == null) {
            return null;
        }

        if (value.length() > MAX_VALUE_LENGTH) {

            String trimmedValue = value.substring(0, Math.min(value.length(), MAX_VALUE_LENGTH));
            LogUtils.w("String:" + value.substring(0, 30)
                    + "... exceeds maximum length:" + MAX_VALUE_LENGTH + ", trimmed to: " + trimmedValue);
            return trimmedValue;
        }

        return value;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public AdSize[] getAdSupportedSizes() {
        return adSupportedSizes;
    }

    public String getAdTag() {
        return adTag;
    }

    public AdSize getContractAdSize() {
        return contractAdSize;
    }

    public HashMap<String, String> getCustomData() {
        return customData;
    }

    public String getDebugContent() {
        return debugContent;
    }

    public int getFallbackMasterTagId() {
        return fallbackMasterTagId;
    }

    /**
     * Returns the stored map itself, so entries added through it are not trimmed.
     */
    public MultiValueMap getKeyValues() {
        return keyValues;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public int getMasterTagId() {
        return masterTagId;
    }

    public double getPrice() {
        return price;
    }

    public int getRequestTimeOut() {
        return requestTimeOut;
    }

    public MultiValueMap getSearchWords() {
        return searchWords;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableAdditionalDimensions() {
        return enableAdditionalDimensions;
    }

    public void setAdSize(final AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdTag(final String adTag) {
        this.adTag = adTag;
    }

    public void setContractAdSize(final AdSize newContractSize) {
        this.contractAdSize = newContractSize;
    }

    public void setCustomData(final HashMap<String, String> customData) {
        this.customData = customData;
    }

    public void setDebug(final boolean debug) {
        this.debug = debug;
    }

    public void setDebugContent(final String debugContent) {
        this.debugContent = debugContent;
    }

    public void setEnableAdditionalDimensions(boolean shouldEnableAdditionalDimensions) {
        enableAdditionalDimensions = shouldEnableAdditionalDimensions;
    }

    public void setFallbackMasterTagId(final int fallbackMasterTagId) {
        this.fallbackMasterTagId = fallbackMasterTagId;
    }

    public void setMasterTagId(final int masterTagId) {
        this.masterTagId = masterTagId;
    }

    public void setPrice(final double newPrice) {
        this.price = newPrice;
    }

    public void setRequestTimeOut(int timeOutMillis) {
        // The value is ignored; the request timeout is not stored.
    }

    /**
     * Keeps the varargs array itself; calling with no sizes stores an empty array.
     */
    public void setSupportedAdSizes(final AdSize... supportedSizes) {
        adSupportedSizes = supportedSizes;
    }

}
