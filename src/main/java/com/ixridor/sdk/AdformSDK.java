package com.ixridor.sdk;

import android.content.Context;

import com.ixridor.sdk.network.NetworkSettings;
import com.ixridor.sdk.network.controllers.LocationController;
import com.ixridor.sdk.pub.BannerLoadingBehaviour;
import com.ixridor.sdk.utils.TranslationKey;

import java.util.HashMap;

/**
 * Process-wide static settings facade. Most accessors forward to NetworkSettings or
 * GeneralSettings, so values set here apply to every ad in the process.
 */
public class AdformSDK {

    /**
     * Keyed by TranslationKey; adding the same key again replaces the earlier text. The map is
     * handed out as is by getTranslations.
     */
    private static HashMap<TranslationKey, String> translations = new HashMap<>();

    /**
     * Defaults to false, so clicks open the native app unless changed.
     */
    protected static boolean openAdInInAppBrowser = false;
    /**
     * Defaults to INSTANT; setBannerLoadingBehaviour rejects null.
     */
    protected static BannerLoadingBehaviour bannerLoadingBehaviour = BannerLoadingBehaviour.INSTANT;

    /**
     * Enables or disables the use of location.
     *
     * @param context Context
     * @param allow   set location usage true or false
     */
    public static void allowUseOfLocation(Context context, boolean allow) {

        // LocationController.getInstance needs a context, so null is rejected before any location
        // state is touched.
        if (context == null) {
            throw new IllegalArgumentException("When setting location tracking, context cannot be null");
        }

        LocationController.getInstance(context).setEnabled(allow);
    }

    /**
     * Check if use of location is enabled
     *
     * @return location availability, false if location controller is not initialized
     */
    @SuppressWarnings("SameReturnValue")
    public static boolean isUseOfLocationAllowed() {

        // getInstanceOrThrow throws IllegalAccessException when the controller was never
        // initialized. That case is swallowed and reported as false, so false means either
        // disabled or not initialized.
        try {

            return LocationController.getInstanceOrThrow().isEnabled();

        } catch (IllegalAccessException ignored) {
        }

        return false;
    }

    /**
     * If this property is true requests will be sent using HTTPS protocol, otherwise
     * HTTP protocol will be used.
     *
     * @return is HTTPS protocol enabled
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isHttpsEnabled() {

        return NetworkSettings.isHttpsEnabled();
    }

    /**
     * If this property is true requests will be sent using HTTPS protocol, otherwise
     * HTTP protocol will be used.
     *
     * @param httpsEnabled set https or not
     */
    @SuppressWarnings("unused")
    public static void setHttpsEnabled(boolean httpsEnabled) {

        NetworkSettings.setHttpsEnabled(httpsEnabled);
    }


    /**
     * It is used to set any custom data that will be passed along to the server.
     *
     * @param publisherId publisher id
     * @param data        custom data
     */
    @SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
    public static void setPublisherIdAndCustomData(int publisherId, HashMap<String, String> data) {

        NetworkSettings.setPublisherIdAndCustomData(publisherId, data);
    }

    /**
     * Return current publisher id, set from {@link #setPublisherIdAndCustomData(int, HashMap)}
     *
     * @return publisher id
     */
    public static int getPublisherId() {
        return NetworkSettings.getPublisherId();
    }

    /**
     * Marks publisherId and customData as sent.
     */
    public static void setCustomDataAsSent() {

        NetworkSettings.setCustomDataAsSent();
    }

    /**
     * flag used to determine if publisher id and custom string data was sent.
     *
     * @return sent custom data or not boolean
     */
    public static boolean isCustomDataSent() {

        return NetworkSettings.isCustomDataSent();
    }

    /**
     * Return flag used to determine if publisher id and custom string data is ready for sending.
     *
     * @return publisher/customData status
     */
    @SuppressWarnings("SameReturnValue")
    public static boolean isCustomDataReadyForSending() {

        return NetworkSettings.isCustomDataReadyForSending();
    }

    /**
     * Used to supply translations to add in request parameters.
     *
     * @param key          key of translation
     * @param translations translations
     */
    @SuppressWarnings("WeakerAccess")
    public static void addTranslation(TranslationKey key, String translations) {
        // put overwrites any translation already stored for this key.
        if (AdformSDK.translations != null) {
            AdformSDK.translations.put(key, translations);
        }
    }

    /**
     * Method to set adx domain
     *
     * @param domain set custom domain
     */
    @SuppressWarnings("unused")
    public static void setAdxDomain(String domain) {
        NetworkSettings.setAdxDomain(domain);
    }

    /**
     * Will return currently set adx domain
     *
     * @return adx domain
     * @see #setAdxDomain(String)
     */
    @SuppressWarnings("unused")
    public static String getAdxDomain() {
        return NetworkSettings.getAdxDomain();
    }

    /**
     * Method to set banner loading behaviour
     *
     * @param bannerLoadingBehaviour Default is {@link BannerLoadingBehaviour#INSTANT}
     */
    @SuppressWarnings("unused")
    public static void setBannerLoadingBehaviour(BannerLoadingBehaviour bannerLoadingBehaviour) {
        // Null is rejected here, so this setter never stores null and callers of
        // getBannerLoadingBehaviour can skip a null check after using it.
        if (bannerLoadingBehaviour == null) {
            throw new IllegalArgumentException("bannerLoadingBehaviour can not be null");
        }
        AdformSDK.bannerLoadingBehaviour = bannerLoadingBehaviour;
    }

    /**
     * <p>
     * This method returns Boolean value saying whether the GDPR
     * criteria is met or not, or null for not set.
     * </p>
     *
     * @return GDPR status
     */
    @SuppressWarnings("unused")
    public static Boolean getGdpr() {

        // Tri-state result: TRUE or FALSE when set, null when never set.
        return NetworkSettings.getGdpr();
    }

    /**
     * <p>
     * This method sets Boolean value saying whether the GDPR
     * criteria is met or not
     * </p>
     *
     * @param gdpr GDPR status
     */
    @SuppressWarnings("unused")
    public static void setGdpr(Boolean gdpr) {

        // Accepts null, which returns GDPR to the not-set state read by getGdpr.
        NetworkSettings.setGdpr(gdpr);
    }

    /**
     * <p>
     * This method returns string containing TCF consents or null
     * </p>
     *
     * @return consent string
     */
    @SuppressWarnings("unused")
    public static String getGdprConsent() {

        return NetworkSettings.getGdprConsent();
    }

    /**
     * <p>
     * This method sets TCF consents
     * </p>
     *
     * @param consent consent string
     */
    @SuppressWarnings("unused")
    public static void setGdprConsent(String consent) {

        NetworkSettings.setGdprConsent(consent);
    }

    /**
     * <p>
     * This method returns CCPA consent string or null
     * </p>
     *
     * @return CCPA consent string
     */
    @SuppressWarnings("unused")
    public static String getUSPrivacy() {

        return NetworkSettings.getCcpa();
    }

    /**
     * <p>
     * This method sets CCPA consent string
     * </p>
     *
     * @param usPrivacy CCPA consent string
     */
    @SuppressWarnings("unused")
    public static void setUSPrivacy(String usPrivacy) {

        NetworkSettings.setCcpa(usPrivacy);
    }

    /**
     * To view debug messages
     *
     * @param debugModeEnabled display debug messages
     */
    @SuppressWarnings("unused")
    public static void setDebugModeEnabled(boolean debugModeEnabled) {

        GeneralSettings.setDebugModeEnabled(debugModeEnabled);
    }

    /**
     * Check if debug mode is enabled in Adform SDK
     *
     * @return is debug mode enabled
     */
    @SuppressWarnings("SameReturnValue")
    public static boolean isDebugModeEnabled() {

        return GeneralSettings.isDebugModeEnabled();
    }

    public static BannerLoadingBehaviour getBannerLoadingBehaviour() {
        return bannerLoadingBehaviour;
    }

    /**
     * Returns the live map, not a copy. Changes made through it change what addTranslation stored.
     */
    public static HashMap<TranslationKey, String> getTranslations() {
        return translations;
    }

    @SuppressWarnings("unused")
    public static boolean isOpenAdInInAppBrowser() {
        return openAdInInAppBrowser;
    }

    /**
     * If true, after click will be opened in-app browser, otherwise native app will be opened.
     * Default is false
     *
     * @param openAdInInAppBrowser value
     */
    @SuppressWarnings("unused")
    public static void setOpenAdInInAppBrowser(boolean openAdInInAppBrowser) {
        AdformSDK.openAdInInAppBrowser = openAdInInAppBrowser;
    }
}
