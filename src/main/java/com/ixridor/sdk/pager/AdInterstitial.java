/*
 * Wraps a ViewPager child in a layout that slides an inline ad in and out with horizontal swipes.
 * DisplayController holds the pager, the ad view and a State of NORMAL, ANIMATING or BANNER, and
 * passes touch events back through displayListener to one of two gesture detectors, one for the
 * pager and one for the ad. A pager swipe brings the ad in only when isAdReady() holds, an ad
 * swipe returns to the pager only in BANNER state, and SwipeAnimationController reports start and
 * end so the state reads ANIMATING while a slide runs. The pager is found and the ad loaded when
 * the view is attached, and most setters forward to the controller or its ad view.
 */
package com.ixridor.sdk.pager;

import static com.ixridor.sdk.pager.DisplayController.State.ANIMATING;
import static com.ixridor.sdk.pager.DisplayController.State.BANNER;
import static com.ixridor.sdk.pager.DisplayController.State.NORMAL;
import static com.ixridor.sdk.pager.SwipeAnimationController.Direction.LEFT;
import static com.ixridor.sdk.pager.SwipeAnimationController.Direction.RIGHT;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixridor.sdk.controllers.VideoSettings;
import com.ixridor.sdk.interfaces.AdListener;
import com.ixridor.sdk.pub.views.AdInline;
import com.ixridor.sdk.pub.views.AdInlinePager;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.SmartAdSize;

import java.util.HashMap;

public class AdInterstitial extends RelativeLayout implements TouchHandler {

    /**
     * Tracks slides in the controller's state: ANIMATING during a slide, then BANNER if the
     * incoming view is an AdInlinePager, otherwise NORMAL. The ad swipe and close handlers require
     * BANNER, so they do nothing mid-slide.
     */
    SwipeAnimationController.Listener animationListener = new SwipeAnimationController.Listener() {
        @Override
        public void onSwipeAnimStart(View closingView, View openingView) {
            displayController.setState(ANIMATING);
        }

        @Override
        public void onSwipeAnimEnd(View closingView, View openingView) {
            displayController.setState(openingView instanceof AdInlinePager ? BANNER : NORMAL);
        }
    };
    DisplayController displayController;
    GestureDetectorCompat pagerGestureDetector;
    GestureDetectorCompat adGestureDetector;
    SwipeAnimationController swipeAnimationController;
    /**
     * Gestures recognised on the pager: only left and right swipes act, while taps and vertical
     * swipes are ignored.
     */
    SwipeGestureController.Listener pagerGestureListener = new SwipeGestureController.Listener() {
        @Override
        public void onTap(MotionEvent event) {

        }

        @Override
        public void onSwipeRight() {
            if (displayController.isAdReady()) {
                // The direction is recorded before the slide starts; the pager slides out and the
                // ad slides in across the layout's current width.
                displayController.setLastSwipeDirection(RIGHT);
                swipeAnimationController.slideView(displayController.getPagerView(), displayController.getAdView(), getWidth(), RIGHT);
            }
        }

        @Override
        public void onSwipeLeft() {
            if (displayController.isAdReady()) {
                displayController.setLastSwipeDirection(LEFT);
                swipeAnimationController.slideView(displayController.getPagerView(), displayController.getAdView(), getWidth(), LEFT);
            }
        }

        @Override
        public void onSwipeUp() {

        }

        @Override
        public void onSwipeDown() {
        }
    };
    /**
     * Gestures recognised while the ad is shown: taps are forwarded to the ad view and horizontal
     * swipes return to the pager.
     */
    SwipeGestureController.Listener adGestureListener = new SwipeGestureController.Listener() {
        @Override
        public void onTap(MotionEvent event) {
            if (displayController.getAdView() != null) {
                // Passes the raw tap event on to the ad view through forceTap, only when an ad
                // view exists.
                displayController.getAdView().forceTap(event);
            }
        }

        @Override
        public void onSwipeRight() {
            // Acts only in BANNER state, so swipes during a running slide or while the pager is
            // shown are ignored; the pager index is updated for the direction before the ad slides
            // out and the pager back in.
            if (displayController.getState() == BANNER) {
                displayController.updatePagerIndex(RIGHT);
                swipeAnimationController.slideView(displayController.getAdView(), displayController.getPagerView(), getWidth(), RIGHT);
            }
        }

        @Override
        public void onSwipeLeft() {
            if (displayController.getState() == BANNER) {
                displayController.updatePagerIndex(LEFT);
                swipeAnimationController.slideView(displayController.getAdView(), displayController.getPagerView(), getWidth(), LEFT);
            }
        }

        @Override
        public void onSwipeUp() {
        }

        @Override
        public void onSwipeDown() {
        }
    };

    /**
     * Bridge from DisplayController back to this view: routes touch events to the matching gesture
     * detector, turns close requests into slides and relays load and visibility events to the two
     * optional listeners.
     */
    DisplayController.Listener displayListener = new DisplayController.Listener() {
        @Override
        public void onPagerTouchEvent(MotionEvent event) {
            pagerGestureDetector.onTouchEvent(event);
        }

        @Override
        public void onAdTouchEvent(MotionEvent event) {
            adGestureDetector.onTouchEvent(event);
        }

        @Override
        public void onAdClose(SwipeAnimationController.Direction dir) {
            // A close request slides in the requested direction only while the ad is fully shown.
            if (displayController.getState() == BANNER) {
                swipeAnimationController.slideView(displayController.getAdView(), displayController.getPagerView(), getWidth(), dir);
            }
        }

        @Override
        public void onLoadSuccess(AdInline adInline) {
            if (adListener != null) {
                adListener.onAdLoadSuccess(adInline);
            }
        }

        @Override
        public void onLoadFail(AdInline adInline, String error) {
            if (adListener != null) {
                adListener.onAdLoadFail(adInline, error);
            }
        }

        @Override
        public void onAdShow(AdInline ad) {
            if (adStateListener != null) {
                adStateListener.onAdShown();
            }
        }

        @Override
        public void onAdHide(AdInline ad) {
            if (adStateListener != null) {
                adStateListener.onAdClose();
            }
        }

        @Override
        public View getView() {
            // Gives the controller this layout as its host view.
            return AdInterstitial.this;
        }
    };
    /**
     * Optional listeners; each callback checks for null, so leaving them unset simply drops the
     * events. They are not written into SavedState.
     */
    transient AdListener adListener;
    transient AdInterstitialStateListener adStateListener;

    public AdInterstitial(Context context) {
        super(context);
        // Every constructor runs init, so the controllers exist before any listener callback
        // dereferences them.
        init();
    }

    public AdInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdInterstitial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AdInterstitial(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Each detector gets its own SwipeGestureController, so pager and ad gestures reach
        // different listeners.
        pagerGestureDetector = new GestureDetectorCompat(getContext(), new SwipeGestureController(getContext(), pagerGestureListener));
        adGestureDetector = new GestureDetectorCompat(getContext(), new SwipeGestureController(getContext(), adGestureListener));
        swipeAnimationController = new SwipeAnimationController(animationListener);
        // The controller receives displayListener, which is how touch events from its views get
        // back to the two detectors above.
        displayController = new DisplayController(displayListener);
        LogUtils.d("Initialized AdInterstitial, Adform Advertising SDK 2.19.1");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses the first ViewPager among the direct children only; with none, null is handed to
        // the controller.
        ViewPager pager = findPagerView();
        displayController.setPager(pager);
        // A pager that implements PageableAdHandler is given this layout as its ad container
        // before the ad load starts.
        if (pager instanceof PageableAdHandler) {
            ((PageableAdHandler) pager).initAdContainer(this);
        }
        displayController.loadAd();
    }

    private ViewPager findPagerView() {
        int len = getChildCount();
        for (int i = 0; i < len; i++) {
            if (getChildAt(i) instanceof ViewPager) {
                return (ViewPager) getChildAt(i);
            }
        }
        return null;
    }

    public void onResume() {
        displayController.onResume();
    }

    public void onPause() {
        displayController.onPause();
    }

    public void destroy() {
        displayController.destroy();
    }

    public void showAd() {
        // isAdReadyIgnoreChange skips the page-change condition; the counter is then pushed to the
        // configured maximum and the pager's left-swipe handler runs, which still slides only if
        // isAdReady() returns true.
        if (displayController.isAdReadyIgnoreChange()) {
            displayController.setPageChangeCount(displayController.getMaxPageChange());
            pagerGestureListener.onSwipeLeft();
        }
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        // Every event is fed to the pager detector first; the result is true while no ad is ready.
        pagerGestureDetector.onTouchEvent(event);
        return !isAdReady();
    }

    @Override
    public boolean isAdReady() {
        return displayController.isAdReady();
    }

    public void setOverridePagerPageChangeListener(boolean overridePagerPageChangeListener) {
        this.displayController.setOverridePagerPageChangeListener(overridePagerPageChangeListener);
    }

    public void setMasterTagId(int masterTagId) {
        // This and the other ad setters below write straight to the controller's ad view, so they
        // rely on getAdView() returning a view.
        displayController.getAdView().setMasterTagId(masterTagId);
    }

    public void setDebugMode(boolean debugMode) {
        displayController.getAdView().setDebugMode(debugMode);
    }

    public void setAdTag(String adTag) {
        displayController.getAdView().setAdTag(adTag);
    }

    public void setAdSize(AdSize adSize) {
        // SmartAdSize is rejected with IllegalArgumentException before reaching the controller.
        if (adSize instanceof SmartAdSize) {
            throw new IllegalArgumentException("Smart Ad Size is not supported");
        }
        displayController.setAdSize(adSize);
    }

    public void setEnabledAdditionalDimensions(boolean enabledAdditionalDimensions) {
        displayController.setEnabledAdditionalDimensions(enabledAdditionalDimensions);
    }

    public boolean isEnableAdditionalDimensions() {
        return displayController.isEnabledAdditionalDimensions();
    }

    public void setSupportedAdSizes(AdSize... supportedAdSizes) {
        displayController.setSupportedAdSizes(supportedAdSizes);
    }

    public AdSize[] getAdSupportedSizes() {
        return displayController.getSupportedAdSizes();
    }

    public void setPrice(Double price) {
        displayController.getAdView().setPrice(price);
    }

    public void setCustomData(HashMap<String, String> hashMap) {
        displayController.getAdView().setCustomData(hashMap);
    }

    public void setVideoCloseOnComplete(boolean closeOnComplete) {
        displayController.getAdView().setVideoCloseOnComplete(closeOnComplete);
    }

    public void setVideoMuteOnInit(boolean videoMuteOnInit) {
        displayController.getAdView().setVideoMuteOnInit(videoMuteOnInit);
    }

    public void setVideoCloseButtonShowBehavior(VideoSettings.CloseButtonShowBehavior closeButtonShowBehavior) {
        displayController.getAdView().setVideoCloseButtonShowBehavior(closeButtonShowBehavior);
    }

    public void resetShownPageCount() {
        displayController.resetShownPageCount();
    }

    public void increaseShownPageCount() {
        displayController.increaseShownPageCount();
    }

    public void setMaxPageChange(int maxPageChange) {
        displayController.setMaxPageChange(maxPageChange);
    }

    public void addKeyword(String keyword) {
        displayController.addKeyword(keyword);
    }

    public void addKeyValue(String key, String value) {
        displayController.addKeyValue(key, value);
    }

    public void addSearchWord(String key, String value) {
        displayController.addSearchWord(key, value);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The controller's state is stored as a Bundle alongside the framework's own saved state.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.displaySaveBundle = displayController.saveInstance();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not produced by onSaveInstanceState goes to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The current displayListener is passed back in so the restored controller reports to this
        // view.
        displayController.loadInstance(savedState.displaySaveBundle, displayListener);
    }

    public void setListener(AdListener listener) {
        adListener = listener;
    }

    public void setStateListener(AdInterstitialStateListener stateListener) {
        this.adStateListener = stateListener;
    }

    private static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

        };
        public Bundle displaySaveBundle;

        public SavedState(Parcel in) {
            super(in);
            // Reads must mirror writeToParcel: the flag int first, then the bundle only when the
            // flag is 1; a mismatch would shift every later read from the parcel.
            boolean hasBundle = in.readInt() == 1;
            if (hasBundle) {
                displaySaveBundle = in.readParcelable(Bundle.class.getClassLoader());
            }
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Writing 0 and no bundle when it is null lets the reading constructor leave
            // displaySaveBundle null.
            out.writeInt(displaySaveBundle == null ? 0 : 1);
            if (displaySaveBundle != null) {
                out.writeParcelable(displaySaveBundle, flags);
            }
        }

    }

    /**
     * Notified when the controller reports the ad shown or hidden.
     */
    public interface AdInterstitialStateListener {
        void onAdClose();

        void onAdShown();
    }
}
