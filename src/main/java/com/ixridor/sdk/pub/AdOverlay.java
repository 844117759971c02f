/*
 * Drives a full-screen interstitial ad over a dimmed background by coordinating two loaders: a
 * contract loader that fetches the ad definition and a banner loader that prepares and shows the
 * ad. loadAd is re-entered from each loader's success callback, so one call walks through
 * contract, then banner, then showing. The final step also requires the show flag that showAd
 * sets. A broadcast receiver registered in the constructor reports shown, closed, failed and click
 * events, which are forwarded to the optional outer listeners. Hosts must forward onResume,
 * onPause, the save and restore methods, and destroy.
 */
package com.ixridor.sdk.pub;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixridor.sdk.controllers.AdSizeProvider;
import com.ixridor.sdk.controllers.InterstitialBannerLoaderController;
import com.ixridor.sdk.controllers.InterstitialContractLoaderController;
import com.ixridor.sdk.controllers.InterstitialNativeLoaderController;
import com.ixridor.sdk.controllers.StatefullLoaderController;
import com.ixridor.sdk.controllers.VideoSettings;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.receivers.InterstitialBCReceiver;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.SmartAdSize;
import com.ixridor.sdk.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ad overlay controller responsible for displaying the ad in a dim shadowed background. It is able to control ad loading, ad displaying and
 * ad click communication with an SDK.
 */
public class AdOverlay implements Serializable {

    public static AdOverlay createInstance(Context context) {
        return new AdOverlay(context);
    }


    /**
     * Outliner listener for ad states when showing
     */
    public interface OverlayStateListener {
        void onAdShown();

        void onAdClose();
    }

    /**
     * Overlay loading listener
     */
    public interface OverlayLoaderListener {
        /**
         * Raised only after the banner loader succeeds, not when the contract arrives.
         */
        void onLoadSuccess();

        void onLoadError(String error);

        /**
         * Comes from the broadcast receiver's error event while showing.
         */
        void onShowError(String error);
    }

    /**
     *  Ad click listener to indicate if the user clicked on an ad or if he left an application by clicking on an ad
     */
    public interface AdOverlayClickListener {
        void onAdClick(AdOverlay interstitial);

        void onAdLeftApplication(AdOverlay interstitial);
    }

    /**
     * Tag that will be used to store the saved state.
     */
    public static final String LOADER_INSTANCE_STATE = "ADFORM_INTERSTITIAL_LOADER_INSTANCE_STATE";

    /**
     * Key under which uniqueId is saved, so a restored instance keeps the id that the receiver and
     * banner controller use.
     */
    public static final String RETAIN_UNIQUE_ID = "ADFORM_RETAIN_UNIQUE_ID";

    /**
     * Generated per instance, given to the banner controller, and returned by the receiver
     * listener's getUniqueId; replaced from the bundle on restore.
     */
    String uniqueId;

    private boolean enabledAdditionalDimensions;

    /**
     * Ad size of an ad
     */
    private AdSize adSize;

    private AdSize[] supportedSizes;
    private AdOverlayClickListener outerAdClickListener;
    private OverlayLoaderListener outerListener;
    private OverlayStateListener outerStateListener;
    /**
     * Marked transient, so serialization of this object skips the context.
     */
    private final transient Context context;

    private final VideoSettings videoSettings;

    private final AdSizeProvider adSizeProvider;

    private final InterstitialBCReceiver interstitialBCReceiver;

    InterstitialContractLoaderController interstitialContractLoaderController;
    InterstitialBannerLoaderController interstitialBannerLoaderController;

    /**
     * Set by showAd and cleared when the ad finishes or fails; loadAd shows the ad only while this
     * is true.
     */
    boolean show = false;

    public  AdOverlay(Context context) {
        this.context = context;
        this.videoSettings = new VideoSettings();

        // Reads the fields on every call, so setAdSize, setSupportedAdSizes and
        // setEnabledAdditionalDimensions made after construction reach the contract loader without
        // re-registering.
        adSizeProvider = new AdSizeProvider() {
            @Override
            public AdSize getAdSize() {
                return adSize;
            }


            @Override
            public boolean isEnabledAdditionalDimensions() {
                return enabledAdditionalDimensions;
            }

            @Override
            public AdSize[] getSupportedAdSizes() {
                return supportedSizes;
            }
        };


        uniqueId = String.valueOf(Utils.generateViewId());

        // The listener fields declared below are initialized by Java before this constructor body
        // runs, so they are non-null when passed here.
        this.interstitialContractLoaderController = new InterstitialContractLoaderController(context);
        this.interstitialContractLoaderController.setListener(loaderContractListener);
        this.interstitialContractLoaderController.setAdSizeProvider(adSizeProvider);

        this.interstitialBannerLoaderController = new InterstitialBannerLoaderController(context, uniqueId, loaderBannerListener, interstitialSettingsListener);

        this.interstitialBCReceiver = new InterstitialBCReceiver(interstitialBCReceiverListener);
        IntentFilter intentFilter = new IntentFilter("com.ixridor.app.INTERSTITIAL_RECEIVER");
        // destroy must be called to unregister this receiver from the context.
        context.registerReceiver(interstitialBCReceiver, intentFilter);

        LogUtils.d("Initialized AdOverlay, Adform Advertising SDK 2.19.1");
    }

    /**
     * Both plain and VAST contract successes re-enter loadAd, which now finds a contract and moves
     * on to the banner. Failure is reported to the outer listener as a load error.
     */
    InterstitialContractLoaderController.LoadListener loaderContractListener = new InterstitialContractLoaderController.LoadListener() {
        @Override
        public void onLoadSuccess(AdServingEntity content) {
            loadAd();
        }

        @Override
        public void onVASTLoadSuccess(VASTRoot vast) {
            loadAd();
        }

        @Override
        public void onLoadFail(String message) {
            if (outerListener != null)
                outerListener.onLoadError(message);
        }
    };


    /**
     * On banner success, loadAd runs first and shows the ad if the host is resumed and showAd was
     * requested; only then is the outer onLoadSuccess raised.
     */
    InterstitialBannerLoaderController.LoadListener loaderBannerListener = new InterstitialBannerLoaderController.LoadListener() {

        @Override
        public void onLoadSuccess() {
            loadAd();

            if (outerListener != null) {
                outerListener.onLoadSuccess();
            }

        }

        @Override
        public void onLoadFail(String message) {
            if (outerListener != null) {
                outerListener.onLoadError(message);
            }
        }
    };

    /**
     * Internal forwarder for receiver clicks; clicks are dropped while no outer click listener is
     * set.
     */
    AdOverlayClickListener adClickListener = new AdOverlayClickListener() {
        @Override
        public void onAdClick(AdOverlay interstitial) {
            if (outerAdClickListener != null)
                outerAdClickListener.onAdClick(interstitial);
        }

        @Override
        public void onAdLeftApplication(AdOverlay interstitial) {
            if (outerAdClickListener != null)
                outerAdClickListener.onAdLeftApplication(interstitial);
        }
    };

    InterstitialBCReceiver.Listener interstitialBCReceiverListener = new InterstitialBCReceiver.Listener() {
        @Override
        public void onInterstitialStart() {
            if (outerStateListener != null)
                outerStateListener.onAdShown();

        }

        // The application context must implement AdApplicationService.ServiceListener, or the cast
        // throws. The service's inner container is cleared, the contract is reset, and the show
        // flag is cleared, so the next ad waits for showAd.
        @Override
        public void onInterstitialFinish() {
            ((AdApplicationService.ServiceListener) (context.getApplicationContext())).getAdService()
                    .setInnerContainer(null);

            interstitialContractLoaderController.reset();

            setShow(false);

            if (outerStateListener != null) {
                outerStateListener.onAdClose();
            }
        }

        @Override
        public void onInterstitialError(String error) {
            ((AdApplicationService.ServiceListener) (context.getApplicationContext())).getAdService()
                    .setInnerContainer(null);

            interstitialContractLoaderController.reset();

            setShow(false);


            if (outerListener != null)
                outerListener.onShowError(error);
        }

        // Supplies the current uniqueId, which changes after onRestoreInstanceState.
        @Override
        public String getUniqueId() {
            return uniqueId;
        }


        @Override
        public void onInterstitialClick() {
            if (adClickListener != null)
                adClickListener.onAdClick(AdOverlay.this);
        }

        @Override
        public void onInterstitialLeft() {
            if (adClickListener != null)
                adClickListener.onAdLeftApplication(AdOverlay.this);
        }
    };

    /**
     * Gives the banner controller the shared videoSettings, so setMuteOnInit and
     * setCloseOnComplete affect it.
     */
    private final InterstitialNativeLoaderController.InterstitialSettingsListener interstitialSettingsListener = new InterstitialNativeLoaderController.InterstitialSettingsListener() {
        @Override
        public VideoSettings getVideoSettings() {
            return videoSettings;
        }


    };

    /**
     * Rejects SmartAdSize with IllegalArgumentException; other sizes are stored and read through
     * adSizeProvider.
     */
    public void setAdSize(AdSize adSize) {
        if (adSize instanceof SmartAdSize) {
            throw new IllegalArgumentException("Smart Ad Size is not supported");
        }
        this.adSize = adSize;
    }

    //region keywords, search words and custom data methods
    //
    public void setKeywords(ArrayList<String> keywords) {
        // These targeting methods only forward to the current contract loader, which
        // onRestoreInstanceState may replace.
        interstitialContractLoaderController.setKeywords(keywords);
    }

    public void setKeyValues(HashMap<String, String> keyValues) {
        interstitialContractLoaderController.setKeyValues(keyValues);
    }

    public void addKeyword(String keyData) {
        interstitialContractLoaderController.addKeyword(keyData);
    }

    public void addKeyValue(String key, String value) {
        interstitialContractLoaderController.addKeyValue(key, value);
    }

    public void addSearchWord(String key, String value) {
        interstitialContractLoaderController.addSearchWords(key, value);
    }

    public void setCustomData(HashMap<String, String> customData) {
        interstitialContractLoaderController.setCustomData(customData);
    }

    public HashMap<String, String> getCustomData() {
        return interstitialContractLoaderController.getCustomData();
    }

    public void clearKeywords() {
        interstitialContractLoaderController.clearKeywords();
    }

    public void clearKeyValues() {
        interstitialContractLoaderController.clearKeyValues();
    }

    public void clearSearchWords() {
        interstitialContractLoaderController.clearSearchWords();
    }
    //
    //endregion

    /**
     * Once the user calls this methods it displays the ad immediately if the ad is preloaded. Otherwise it load the ad.
     */
    public void showAd() {
        LogUtils.d("AdOverlay: showAd");
        // The flag must be set before loadAd, because loadAd's last branch shows the ad only when
        // it is set.
        setShow(true);
        loadAd();

    }

    /**
     * Loads the ad in a sequential way: first the contract, then the banner.
     * The ad is shown only when the controller is resumed and showing was requested.
     */
    public void loadAd() {
        LogUtils.d("AdOverlay: loadAd");
        // Each branch handles one missing stage. Example: a first showAd with nothing loaded
        // requests the contract; the contract callback calls loadAd again, which loads the banner;
        // the banner callback calls loadAd again, which shows the ad if the host is resumed.
        if (interstitialContractLoaderController.getContractEntity() == null) {
            // The banner is reset so one prepared earlier is not reported as loaded for the new
            // contract.
            interstitialBannerLoaderController.reset();
            // Force to retrieve the contract
            interstitialContractLoaderController.load();

        } else if (!interstitialBannerLoaderController.isLoaded()) {
            interstitialBannerLoaderController.load(interstitialContractLoaderController.getContractEntity());
        } else if (interstitialContractLoaderController.getWorldState() != StatefullLoaderController.WorldState.RESUMED) {
            // Not resumed: loading stops here, and because onResume does not call loadAd, showAd
            // or loadAd must be called again to display the ad.
            return;
        } else if (!this.show) {
            // Loaded but showAd not requested, so a plain loadAd ends here as a preload.
            return;
        } else {
            interstitialBannerLoaderController.show();
        }
    }

    //region activity/fragment state change notification
    //
    public void onResume() {
        interstitialContractLoaderController.onResume();
        interstitialBannerLoaderController.onResume();
    }

    public void onPause() {
        interstitialContractLoaderController.onPause();
        interstitialBannerLoaderController.onPause();
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            // Only the contract controller and the id go into the bundle; the banner controller
            // saves its own state.
            bundle.putSerializable(LOADER_INSTANCE_STATE, interstitialContractLoaderController);
            bundle.putSerializable(RETAIN_UNIQUE_ID, uniqueId);
        }

        interstitialBannerLoaderController.onSaveInstanceState(bundle);

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(LOADER_INSTANCE_STATE)) {

                // The deserialized controller replaces the one built in the constructor, so it
                // gets the context and has the listener and size provider attached again.
                this.interstitialContractLoaderController = (InterstitialContractLoaderController) savedInstanceState.getSerializable(LOADER_INSTANCE_STATE);
                this.interstitialContractLoaderController.restoreInstance(context);
                this.interstitialContractLoaderController.setListener(loaderContractListener);
                this.interstitialContractLoaderController.setAdSizeProvider(adSizeProvider);

            }

            interstitialBannerLoaderController.onRestoreInstanceState(savedInstanceState);

            if (savedInstanceState.containsKey(RETAIN_UNIQUE_ID)) {
                // Handing the restored id to the banner controller keeps it in agreement with the
                // receiver's getUniqueId.
                uniqueId = savedInstanceState.getString(RETAIN_UNIQUE_ID, null);
                interstitialBannerLoaderController.setUniqueId(uniqueId);
            }
        }
    }

    //
    //endregion

    /**
     * Should be called when an activity is being destroyed or the interstitial should not be used anymore
     */
    public void destroy() {

        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so a
            // repeated destroy call is absorbed here.
            context.unregisterReceiver(interstitialBCReceiver);
        } catch (IllegalArgumentException ex) {
            // receiver was not registered
        }
    }

    /**
     * Enable dim overlay
     */
    public void setDimOverlayEnabled(boolean enabled) {
        interstitialBannerLoaderController.setDimOverlayEnabled(enabled);
    }

    public void setMasterTagId(int masterTagId) {
        interstitialContractLoaderController.setMasterTagId(masterTagId);
    }

    public void setDebugMode(boolean debugMode) {
        interstitialContractLoaderController.setDebug(debugMode);
    }

    public void setPrice(Double price) {
        interstitialContractLoaderController.setPrice(price);
    }

    public void setAdTag(String tagName) {
        interstitialContractLoaderController.setAdTag(tagName);
    }

    public void setPresentationStyle(AdformEnum.AnimationType style) {
        if (style != null) {
            interstitialBannerLoaderController.setPresentationStyle(style);
        }
    }

    public void setPresentationStyle(int style) {
        // The int overload maps the value through AnimationType.parseUnityType, while the enum
        // overload ignores null.
        interstitialBannerLoaderController.setPresentationStyle(AdformEnum.AnimationType.parseUnityType(style));
    }

    /**
     * Enable or disable muting the video when it starts for interstitial
     */
    public void setMuteOnInit(boolean video) {
        // Stored in videoSettings, which the banner controller reads through
        // interstitialSettingsListener.
        videoSettings.setMuteOnInit(video);
    }

    /**
     * Enable or disable finish after video finishes for interstitial
     */
    public void setCloseOnComplete(boolean video) {
        videoSettings.setCloseOnComplete(video);
    }

    private void setShow(boolean show) {
        this.show = show;
    }

    public AdSize[] getAdSupportedSizes() {
        return this.supportedSizes;
    }

    public boolean isEnabledAdditionalDimensions() {
        return this.enabledAdditionalDimensions;
    }

    public void setAdClickListener(AdOverlayClickListener listener) {
        this.outerAdClickListener = listener;
    }

    public void setEnabledAdditionalDimensions(boolean enable) {
        this.enabledAdditionalDimensions = enable;
    }

    /**
     * Passing null is allowed, because every forward checks the outer listener for null.
     */
    public void setListener(OverlayLoaderListener listener) {
        this.outerListener = listener;
    }

    public void setStateListener(OverlayStateListener listener) {
        this.outerStateListener = listener;
    }

    /**
     * The varargs array is stored as given and read back through adSizeProvider.
     */
    public void setSupportedAdSizes(AdSize... supportedAdSizes) {
        this.supportedSizes = supportedAdSizes;
    }


}
