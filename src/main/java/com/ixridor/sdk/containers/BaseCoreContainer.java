/*
 * Base view for ad containers. It keeps the ad request parameters in an
 * AdvertisingParameterController, lazily caches screen, full-screen and maximum ad sizes, and
 * tracks status bar visibility and height. Every constructor goes through init, which hides the
 * view, creates a fresh parameter controller, records the display density and measures the status
 * bar. Subclasses supply prepare, show and hide, while the parameter setters and getters here only
 * delegate to the controller. The parameter controller and the unique id survive view state saving
 * through SavedState. destroy only raises a flag that subclasses and scheduled tasks check.
 */
package com.ixridor.sdk.containers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixridor.sdk.controllers.AbsOrientationController;
import com.ixridor.sdk.controllers.AdvertisingParameterController;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.tasks.RawNetworkTask;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.Utils;

import java.util.HashMap;

public abstract class BaseCoreContainer extends RelativeLayout implements InnerParamListener {
    /**
     * Static, so shared by every container. Each container built overwrites it with its own
     * context's density, and it stays 1 until the first one is built.
     */
    public static float deviceDensity = 1f;

    protected AbsOrientationController orientationController;
    private boolean destroyed = false;
    protected boolean isStatusBarVisible = true;
    /**
     * -1 means not yet measured; prepareStatusBarSize measures only while the field holds this
     * value.
     */
    protected int statusBarHeight = -1;
    protected Dimen screenSize;
    protected Dimen fullScreenSize;
    protected Dimen maxSize;
    protected AdvertisingParameterController coreParameterController;
    protected String uniqueId;

    public BaseCoreContainer(Context context) {
        super(context);
        init();
    }

    public BaseCoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCoreContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseCoreContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Starts hidden; ActivityContainer.prepare makes the view visible when a banner is placed.
        setVisibility(GONE);
        coreParameterController = new AdvertisingParameterController();

        deviceDensity = getContext().getResources().getDisplayMetrics().density;
        prepareStatusBarSize();
    }

    public void onResume() {
        // The id is created once, on the first resume, and then kept. An id restored from saved
        // state is also kept.
        if (uniqueId == null) {
            uniqueId = Utils.generateUniqueId(this);
        }
    }

    public void onPause() {
    }

    protected void setOrientation(final int orientation) {
        Context context = getContext();
        // setRequestedOrientation exists only on Activity. A non-Activity context fails the cast,
        // and the request is logged and dropped.
        try {
            ((Activity) context).setRequestedOrientation(orientation);
        } catch (ClassCastException e) {
            // the passed context is not an Activity
            LogUtils.e("Can't modify orientation", e);
        }
    }

    protected abstract void prepare(BaseInnerContainer innerContainer);

    protected abstract ViewGroup.LayoutParams getInnerViewLayoutParams();

    protected abstract void show(BaseInnerContainer innerContainer, boolean withAnimation);

    protected abstract void hide(boolean withAnimation);

    /**
     * Sends a GET to the inner container's impression URL. A null container or a null URL makes it
     * return without a request.
     */
    public void loadImpression(final SingleInnerContainer innerContainer) {
        if (innerContainer == null) {
            return;
        }
        if (innerContainer.getImpressionUrl() == null) {
            return;
        }
        RawNetworkTask impressionTask = new RawNetworkTask(NetworkRequest.Method.GET, innerContainer.getImpressionUrl());
        impressionTask.setSuccessListener(new SuccessListener() {

            @Override
            public void onSuccess(NetworkTask finishedTask, NetworkResponse response) {
                if (innerContainer != null) {
                    // Clearing the URL after success makes a later call return early, so each URL
                    // is reported once. On failure the URL stays, and a later call retries it.
                    innerContainer.setImpressionUrl(null);
                }
                LogUtils.d("Impression loaded successfully");
            }
        });
        impressionTask.setErrorListener(new ErrorListener() {
            @Override
            public void onError(NetworkTask errorTask, NetworkError error) {
                LogUtils.e("Can't load impression: " + error.toString());
            }
        });

        impressionTask.execute();
    }

    /**
     * Clears every cached size and the status bar sentinel, then recomputes. The status bar must
     * be measured before getMaxSize, because the maximum size is derived from statusBarHeight and
     * isStatusBarVisible.
     */
    protected void resetScreenDimens() {
        screenSize = null;
        maxSize = null;
        fullScreenSize = null;

        isStatusBarVisible = true;
        statusBarHeight = -1;
        prepareStatusBarSize();

        getScreenSize();
        getFullScreenSize();
        getMaxSize();
    }

    public Dimen getScreenSize() {
        if (screenSize == null) {
            screenSize = Utils.pullScreenSize(getContext());
        }
        return screenSize;
    }

    @Override
    public Dimen getFullScreenSize() {
        if (fullScreenSize == null) {
            fullScreenSize = CoreUtils.pullFullScreenSize(getContext());
        }
        return fullScreenSize;
    }

    /**
     * Computed once as the screen size minus the status bar when it is visible. E.g. a 1080x1920
     * screen with a visible 63-pixel status bar gives 1080x1857, or 1080x1920 when the bar is
     * hidden. The cached value keeps the status bar state seen on first call until
     * resetScreenDimens runs.
     */
    @Override
    public Dimen getMaxSize() {
        if (maxSize == null) {
            Dimen screenSize = getScreenSize();
            maxSize = new Dimen(screenSize.width, screenSize.height - (isStatusBarVisible ? statusBarHeight : 0));
        }
        return maxSize;
    }

    protected void prepareStatusBarSize() {
        if (statusBarHeight == -1) {
            // The callback may update isStatusBarVisible, which getMaxSize reads. The height is
            // stored whether or not the bar is visible.
            Utils.determineStatusBarVisibility(getContext(), new Utils.StatusBarSizeListener() {
                @Override
                public void onStatusBarVisibilityChange(boolean isStatusBarVisible) {
                    BaseCoreContainer.this.isStatusBarVisible = isStatusBarVisible;
                }
            });
            statusBarHeight = Utils.getStatusBarHeight(getContext());
        }
    }

    public AdSize getAdSize() {
        return coreParameterController.getAdSize();
    }

    public void setAdSize(AdSize adSize) {
        coreParameterController.setAdSize(adSize);
    }

    public void setSupportedSizes(AdSize... adSizes) {
        coreParameterController.setSupportedAdSizes(adSizes);
    }

    public AdSize[] getAdSupportedSizes() {
        return coreParameterController.getAdSupportedSizes();
    }

    public void setEnabledAdditionalDimensions(boolean isEnabled) {
        coreParameterController.setEnableAdditionalDimensions(isEnabled);
    }

    public boolean isEnabledAdditionalDimensions() {
        return coreParameterController.isEnableAdditionalDimensions();
    }

    public void setMasterTagId(int masterTagId) {
        coreParameterController.setMasterTagId(masterTagId);
    }

    public void setFallbackMasterTagId(int fallbackMasterTagId) {
        coreParameterController.setFallbackMasterTagId(fallbackMasterTagId);
    }

    public int getMasterTagId() {
        return coreParameterController.getMasterTagId();
    }

    public int getFallbackMasterTagId() {
        return coreParameterController.getFallbackMasterTagId();
    }

    public boolean isDebug() {
        return coreParameterController.isDebug();
    }

    public String getAdTag() {
        return coreParameterController.getAdTag();
    }

    public void setDebugMode(boolean isDebug) {
        coreParameterController.setDebug(isDebug);
    }

    public void setAdTag(String adTag) {
        coreParameterController.setAdTag(adTag);
    }

    /**
     * A null price is stored as 0.0 through clearPrice rather than being passed to the controller.
     */
    public void setPrice(Double price) {
        if (price == null) {
            clearPrice();
            return;
        }
        coreParameterController.setPrice(price);
    }

    public void clearPrice() {
        coreParameterController.setPrice(0.0);
    }

    public void removeKeyValue(String key) {
        coreParameterController.removeKeyValue(key);
    }

    public Double getPrice() {
        return coreParameterController.getPrice();
    }

    public void setCustomData(HashMap<String, String> params) {
        coreParameterController.setCustomData(params);
    }

    public HashMap<String, String> getCustomData() {
        return coreParameterController.getCustomData();
    }

    /**
     * Provides the rectangle of the ad view relative to its window.
     * So in this call we use getLocationInWindow() and not
     * getLocationOnScreen().
     */
    public Rect getViewRect() {
        // Example: a 1080x300 view whose window position is (0, 150) yields Rect(0, 150, 1080,
        // 450).
        int xy[] = new int[2];
        getLocationInWindow(xy);

        return new Rect(xy[0], xy[1], xy[0] + getWidth(), xy[1] + getHeight());
    }

    /**
     * The same rectangle computation applied to the root view in window coordinates.
     * getRootViewRectInScreen below uses screen coordinates, so the two results differ by the
     * window's offset on the screen.
     */
    public Rect getRootViewRectInWindow() {
        View rootView = getRootView();
        int xy[] = new int[2];
        rootView.getLocationInWindow(xy);

        return new Rect(xy[0], xy[1], xy[0] + rootView.getWidth(), xy[1] + rootView.getHeight());
    }

    public Rect getRootViewRectInScreen() {
        View rootView = getRootView();
        int xy[] = new int[2];
        rootView.getLocationOnScreen(xy);

        return new Rect(xy[0], xy[1], xy[0] + rootView.getWidth(), xy[1] + rootView.getHeight());
    }

    /**
     * The parcel layout is the super state, then a 1/0 flag followed by the serialized parameter
     * controller when present, then a 1/0 flag followed by the unique id when present. The Parcel
     * constructor must read the fields in exactly this order.
     */
    public static class SavedState implements Parcelable {

        Parcelable superState;
        private AdvertisingParameterController coreParameterController;
        private String uniqueId;

        SavedState() {
            superState = null;
        }

        SavedState(Parcelable state) {
            // EMPTY_STATE is stored as null here, while the Parcel constructor turns a null super
            // state into EMPTY_STATE, so the marker stands for having no super state.
            superState = state == EMPTY_STATE ? null : state;
        }

        public SavedState(Parcel in) {
            Parcelable state = in.readParcelable(RelativeLayout.class.getClassLoader());
            superState = state == null ? EMPTY_STATE : state;

            boolean isParameterControllerExist = in.readInt() == 1;
            if (isParameterControllerExist) {
                coreParameterController = (AdvertisingParameterController) in.readSerializable();
            }

            boolean isUniqueIdExist = in.readInt() == 1;
            if (isUniqueIdExist) {
                uniqueId = in.readString();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);

            boolean isParameterControllerExist = coreParameterController != null;
            dest.writeInt(isParameterControllerExist ? 1 : 0);
            if (isParameterControllerExist) {
                dest.writeSerializable(coreParameterController);
            }

            boolean isUniqueIdExist = uniqueId != null;
            dest.writeInt(isUniqueIdExist ? 1 : 0);
            if (isUniqueIdExist) {
                dest.writeString(uniqueId);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * Anonymous subclass instance used as a marker and compared by reference.
         */
        public final static SavedState EMPTY_STATE = new SavedState() {
        };

        public Parcelable getSuperState() {
            return superState;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // The saved state holds this container's controller object itself; the controller is
        // serialized only when the state is written to a parcel.
        ss.coreParameterController = coreParameterController;
        ss.uniqueId = uniqueId;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restores this class's fields, then passes the unwrapped super state, not this
        // SavedState, to the superclass.
        SavedState ss = (SavedState) state;
        coreParameterController = ss.coreParameterController;
        uniqueId = ss.uniqueId;
        super.onRestoreInstanceState(ss.getSuperState());
    }

    /**
     * Only raises the flag; ActivityContainer overrides this and calls it first before releasing
     * its own controllers.
     */
    public void destroy() {
        destroyed = true;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    protected String getUniqueId() {
        return uniqueId;
    }
}
