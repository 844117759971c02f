/*
 * Loads a video ad through an AdLoadService and reports the outcome to a LoadListener. The
 * constructor wires the service to this controller's result callbacks and to a parameter source
 * that reads the fields filled by the setters; onLoad then starts the service request. On success
 * a VASTRoot result goes to onVASTLoadSuccess with the current roll type. Any other result, or a
 * service failure, goes to onLoadFail after the in-load flag is cleared.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.location.Location;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.network.controllers.LocationController;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.pub.VideoPlayer.RollType;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoPlayerLoaderController extends StatefullLoaderController {
    private ArrayList<String> keywords;
    private LoadListener loadListener;
    private int loadingTag;
    private RollType rollType;
    /**
     * Both callbacks clear the in-load flag before telling loadListener, so isLoading already
     * returns false while the listener runs.
     */
    private transient AdLoadService.Listener serviceListener = new AdLoadService.Listener() {

        @Override
        public void onLoadSuccess(ContractEntity result) {
            reset();
            // With no listener set, the result is dropped. rollType is read when the result
            // arrives, so it reports the last value set, not necessarily the one in place at load
            // time.
            if (loadListener != null)
                if (result instanceof VASTRoot)
                    loadListener.onVASTLoadSuccess(rollType, (VASTRoot) result);
                else
                    loadListener.onLoadFail("Received not VAST banner");
        }

        @Override
        public void onLoadFail(String message) {
            reset();
            LogUtils.e("Video player error: " + message);
            reset();
            if (loadListener != null)
                loadListener.onLoadFail(message);
        }
    };
    /**
     * Supplies fixed request parameters: the tag from setLoadingTag with no fallback (-1), inline
     * placement, a 1x1 size, zero price and the last known location. Keywords and key values are
     * read from the fields at call time, so a later setKeyValues(MultiValueMap) replacement is
     * seen.
     */
    private transient AbsLoaderController.ParamListener paramListener = new AbsLoaderController.ParamListener() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public AdSize[] getSupportedAdSizes() {
            return null;
        }

        @Override
        public int getMasterTagId() {
            return loadingTag;
        }

        @Override
        public int getFallbackMasterTagId() {
            return -1;
        }

        @Override
        public Location getLocation() {
            return LocationController.getInstance(getContext()).getLastLocation();
        }

        @Override
        public double getPrice() {
            return 0;
        }

        @Override
        public AdformEnum.PlacementType getPlacementType() {
            return AdformEnum.PlacementType.INLINE;
        }

        @Override
        public AdSize getAdSize() {
            return new AdSize(1, 1);
        }

        @Override
        public ArrayList<String> getKeywords() {
            return keywords;
        }

        @Override
        public MultiValueMap getKeyValues() {
            return keyValues;
        }

        @Override
        public HashMap<String, String> getCustomData() {
            return null;
        }

        @Override
        public boolean isEnableAdditionalDimensions() {
            return true;
        }

        @Override
        public boolean isThisFallback() {
            return false;
        }

        @Override
        public MultiValueMap getSearchWords() {
            return null;
        }
    };
    private MultiValueMap keyValues = MultiValueMap.decorate(new HashMap<String, String>());
    transient AdLoadService contractLoadService;

    public VideoPlayerLoaderController(Context context) {
        super(context);
        inLoad = false;
        this.context = context;
        contractLoadService = new AdLoadService();
        // The service reports back through serviceListener and asks paramListener for request
        // parameters; the same paramListener is also installed on this controller.
        contractLoadService.setContractParameterListener(contractParameterListener);
        contractLoadService.setListener(serviceListener);
        contractLoadService.setParamListener(paramListener);
        setParamListener(paramListener);
    }

    @Override
    protected void onLoad() {
        LogUtils.d("video player load");
        contractLoadService.load();
    }

    @Override
    protected void onDebugLoad() {
    }

    @Deprecated
    public void setKeyValues(HashMap<String, String> data) {
        if (data == null)
            return;
        // Copies into the current map and drops its earlier entries; null input leaves the map
        // untouched.
        keyValues.clear();
        keyValues.putAll(data);
    }

    public void setKeyValues(MultiValueMap keyValues) {
        this.keyValues = keyValues;
    }

    public void setKeywords(ArrayList<String> keywords) {
        // Null is ignored, so once keywords are set they cannot be cleared back to null.
        if (keywords == null)
            return;
        this.keywords = keywords;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setLoadingTag(int tag) {
        loadingTag = tag;
    }

    public void setRollType(RollType rollType) {
        this.rollType = rollType;
    }

    /**
     * Only clears the inherited in-load flag; nothing here stops a request the service has already
     * started.
     */
    public void reset() {
        inLoad = false;
    }

    public boolean isLoading() {
        return inLoad;
    }

    public static interface LoadListener {
        void onVASTLoadSuccess(RollType rollType, VASTRoot result);

        void onLoadFail(String message);
    }
}
