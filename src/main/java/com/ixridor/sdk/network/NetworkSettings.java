/*
 * Holds process-wide network settings in static fields: the ad-exchange domain, the HTTPS switch,
 * the publisher id, privacy values (GDPR flag and consent, CCPA string) and optional custom
 * key-value data. Custom data is sent once. isCustomDataReadyForSending is true while a non-empty
 * map is stored and setCustomDataAsSent has not been called. No method here clears the sent flag,
 * so data stored by a later setPublisherIdAndCustomData call is not reported as ready.
 */
package com.ixridor.sdk.network;

import java.util.HashMap;

public class NetworkSettings {

    public static final String ADX_SERVER_DOMAIN_DEFAULT = "adx.adserver.example";
    public static final String ADX_SERVER_DOMAIN_USA = "adx2.adserver.example";
    public static final String ADX_SERVER_DOMAIN_EUR = "adx.adserver.example";
    /**
     * Public and mutable, so callers can change it directly as well as through setAdxDomain.
     */
    public static String adxDomain = ADX_SERVER_DOMAIN_DEFAULT;
    protected static boolean isCustomDataSent = false;
    protected static HashMap<String, String> customData;
    /**
     * Boxed so that null can mean "not set", as distinct from true or false.
     */
    private static Boolean gdpr;
    private static String gdprConsent;
    private static boolean httpsEnabled = true;
    /**
     * Stays -1 until setPublisherIdAndCustomData is called.
     */
    private static int publisherId = -1;
    private static String ccpa;

    public static boolean isCustomDataReadyForSending() {
        return !isCustomDataEmpty(customData) && !isCustomDataSent;
    }

    private static boolean isCustomDataEmpty(HashMap<String, String> customData) {
        // && binds tighter than ||, so this is true for a null map or one of size 0, and false
        // only for a map with entries.
        return customData != null && customData.size() == 0 || customData == null;
    }

    public static void setPublisherIdAndCustomData(int pubId, HashMap<String, String> customDataRequest) {
        // An empty map is stored as null, so getCustomData returns either null or a non-empty map.
        // A non-empty map is kept by reference, not copied.
        if (!isCustomDataEmpty(customDataRequest)) {
            customData = customDataRequest;
        } else {
            customData = null;
        }
        publisherId = pubId;
    }

    public static String getAdxDomain() {
        return adxDomain;
    }

    public static String getCcpa() {
        return ccpa;
    }

    public static HashMap<String, String> getCustomData() {
        return customData;
    }

    public static Boolean getGdpr() {
        return gdpr;
    }
    
    public static String getGdprConsent() {
        return gdprConsent;
    }

    public static int getPublisherId(){
    	return publisherId;
    }

    public static boolean isCustomDataSent() {
        return isCustomDataSent;
    }

    public static boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public static void setAdxDomain(String domain) {
        adxDomain = domain;
    }
    
    public static void setCcpa(String ccpa) { NetworkSettings.ccpa = ccpa;}

    public static void setCustomDataAsSent() {
        isCustomDataSent = true;
    }

    public static void setGdpr(Boolean gdpr) {
        NetworkSettings.gdpr = gdpr;
    }

    public static void setGdprConsent(String consent) {
        gdprConsent = consent;
    }

    public static void setHttpsEnabled(boolean enabled) {
        httpsEnabled = enabled;
    }
}
