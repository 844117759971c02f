/*
 * Holds at most one shown banner container and one loading container, and moves a loading one to
 * shown only after it validates and reports ready. An MRAID state is kept in state: LOADING until
 * the first show, then DEFAULT, RESIZED or EXPANDED. Refresh answers arrive through the Observer
 * update(); resize and expand pause the refresh service and their undo paths resume it, while the
 * expand activity reports back through a broadcast receiver. The host must forward onResume,
 * onPause and destroy; after destroy, loads and answers are ignored.
 */
package com.ixridor.sdk.pub.views;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.containers.BaseCoreContainer;
import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.SingleInnerContainer;
import com.ixridor.sdk.controllers.AbsLoaderController;
import com.ixridor.sdk.controllers.AdvertisingParameterController;
import com.ixridor.sdk.controllers.MraidController;
import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.ResizeProperties;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.interfaces.Ad;
import com.ixridor.sdk.interfaces.AdClickListener;
import com.ixridor.sdk.interfaces.AdListener;
import com.ixridor.sdk.interfaces.ContractParameterListener;
import com.ixridor.sdk.interfaces.InnerLoaderListener;
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.BannerSizeEntity;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.helpers.ContractProperties;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.receivers.ExpandBCReceiver;
import com.ixridor.sdk.services.AdRefreshService;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Inline banner view. loadAd() starts the refresh service: each contract answer is loaded into a
 * new web container off screen, which replaces the shown one once its content has run; then the
 * impression is sent and the listener told. In debug mode, or with a fixed ad tag, the tag is
 * shown without a request.
 */
public class AdInline extends BaseCoreContainer implements Ad, Observer {

    /**
     * Only FADE makes show() fade the new banner in over 300 ms; any other value shows it at once.
     */
    private AdformEnum.AnimationType bannerAnimationType = AdformEnum.AnimationType.FADE;
    /**
     * Not used for banners: its numeric value is what the expand listener reports as the animation
     * type of the expanded ad.
     */
    private AdformEnum.AnimationType modalPresentationStyle = AdformEnum.AnimationType.FADE;
    /**
     * Passed to the expand as its dim-background flag.
     */
    private boolean dimOverlayEnabled = true;
    private AdListener listener;
    private AdClickListener adClickListener;
    /**
     * LOADING until the first show(). show(), undoResize() and a finished expand set DEFAULT,
     * resize() sets RESIZED, and the expand broadcast sets EXPANDED. The close, custom-close,
     * expand-ready and onResume checks read it.
     */
    private AdformEnum.State state = AdformEnum.State.LOADING;

    /**
     * The banner on screen, and the one loading to replace it.
     */
    protected SingleInnerContainer innerContainer;
    /**
     * At most one container loads at a time: loadContent() destroys the previous one, and it is
     * cleared once shown or rejected.
     */
    protected SingleInnerContainer loadingContainer;

    /**
     * This view is its observer, so its answers reach update(); resize and expand pause it, and
     * their undo paths resume it.
     */
    protected final AdRefreshService refreshService = new AdRefreshService();
    /**
     * A plain visibility change maps to 100 or 0 percent; a measured percentage is rounded, so
     * 49.6 reports 50. Both are dropped while no banner is shown.
     */
    protected final VisibilityStateController visibilityStateController = new VisibilityStateController(new VisibilityStateController.Listener() {
        @Override
        public void onVisibilityChange(boolean isVisible) {
            if (innerContainer != null) {
                innerContainer.setVisibleState(isVisible);
                innerContainer.setViewablePercentage(isVisible ? 100 : 0);
            }
        }

        @Override
        public void onVisibilityPercentageChange(float visiblePercentage) {
            if (innerContainer != null) {
                innerContainer.setViewablePercentage(Math.round(visiblePercentage));
            }
        }
    });

    public AdInline(Context context) {
        super(context);
        init();
    }

    public AdInline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes from the XML tag are read into the parameter controller before the
        // listeners are wired.
        coreParameterController.defineLayoutParameters(AdvertisingParameterController.parseXmlLayoutParameters(attrs));
        init();
    }

    /**
     * Runs from the constructor body, after every field initializer, so paramListener and the
     * controllers declared below are already set when they are linked here.
     */
    private void init() {
        loaderController.setParamListener(paramListener);
        refreshService.setParamListener(paramListener);
        refreshService.setContractParameterListener(contractParameterListener);
        refreshService.addObserver(this);
        initMraidController();
    }

    /**
     * Loads a banner now and keeps refreshing it as the server asks.
     */
    public void loadAd() {
        if (isDestroyed()) {
            return;
        }
        // Debug flag and ad tag are copied at each call, so changes made between calls take
        // effect.
        loaderController.setDebug(isDebug());
        loaderController.setAdTag(getAdTag());
        loaderController.load();
    }

    protected final AbsLoaderController loaderController = new AbsLoaderController(getContext()) {
        /**
         * Restarts the refresh loop, so a repeated loadAd() never runs two loops side by side.
         */
        @Override
        protected void onLoad() {
            refreshService.stopService();
            refreshService.startService();
        }

        @Override
        protected void onDebugLoad() {
            // The ad tag itself is shown as the banner, with no impression URL.
            loadContent(getAdTag(), null);
        }
    };

    /**
     * Reads the request parameters from this view at the moment they are asked for; location is
     * never given and the request is never marked as fallback.
     */
    protected final AbsLoaderController.ParamListener paramListener = new AbsLoaderController.ParamListener() {
        @Override
        public Context getContext() {
            return AdInline.this.getContext();
        }

        @Override
        public int getMasterTagId() {
            return AdInline.this.getMasterTagId();
        }

        @Override
        public int getFallbackMasterTagId() {
            return AdInline.this.getFallbackMasterTagId();
        }

        @Override
        public AdformEnum.PlacementType getPlacementType() {
            return AdInline.this.getPlacementType();
        }

        @Override
        public AdSize getAdSize() {
            return AdInline.this.getAdSize();
        }

        @Override
        public AdSize[] getSupportedAdSizes() {
            return getAdSupportedSizes();
        }

        @Override
        public boolean isEnableAdditionalDimensions() {
            return isEnabledAdditionalDimensions();
        }

        @Override
        public ArrayList<String> getKeywords() {
            return coreParameterController.getKeywords();
        }

        @Override
        public MultiValueMap getKeyValues() {
            return coreParameterController.getKeyValues();
        }

        @Override
        public MultiValueMap getSearchWords() {
            return coreParameterController.getSearchWords();
        }

        @Override
        public Location getLocation() {
            return null;
        }

        @Override
        public double getPrice() {
            return AdInline.this.getPrice();
        }

        @Override
        public HashMap<String, String> getCustomData() {
            return AdInline.this.getCustomData();
        }

        @Override
        public boolean isThisFallback() {
            return false;
        }
    };

    /**
     * Request properties come from paramListener; URL properties come from a new
     * ContractProperties on each call.
     */
    protected final ContractParameterListener contractParameterListener = new ContractParameterListener() {
        @Override
        public RequestPropertyBuilder2 getRequestProperties() {
            return AbsLoaderController.createRequestProperties(paramListener);
        }

        @Override
        public RequestPropertyBuilder2 getUrlProperties() {
            return new ContractProperties(getContext()).getUrlProperties();
        }
    };

    /**
     * Answers of the refresh service: an ad to show, or an error.
     */
    @Override
    public void update(Observable observable, Object answer) {
        // Answers that arrive after destroy() are dropped.
        if (isDestroyed()) {
            return;
        }
        if (answer instanceof AdServingEntity) {
            AdServingEntity adServingEntity = (AdServingEntity) answer;
            // A served size becomes the contract ad size used by the layout parameters; without
            // one, the previous contract size stays.
            BannerSizeEntity bannerSize = adServingEntity.getAdEntity().getBannerSizeEntity();
            if (bannerSize != null) {
                coreParameterController.setContractAdSize(new AdSize(bannerSize.getWidth(), bannerSize.getHeight()));
            }
            // Only the source and impression URL are used; the banner is shown later, when the new
            // container is ready.
            loadContent(AdServingEntity.getSource(adServingEntity), AdServingEntity.getImpressionUrl(adServingEntity));
        } else if (answer instanceof NetworkError) {
            reportFail(((NetworkError) answer).getMessage());
        } else {
            // Any other kind of answer, null included, is reported as a failure.
            reportFail("Received not a banner ad");
        }
    }

    /**
     * Listeners are set before prepare() and showContent(), so the new container's callbacks reach
     * this view from its first page event; the shown banner stays until the new one is ready.
     */
    protected void loadContent(String content, String impressionUrl) {
        dropContainer(loadingContainer);
        loadingContainer = new SingleInnerContainer(getContext(), loaderListener, this);
        loadingContainer.setImpressionUrl(impressionUrl);
        loadingContainer.setMraidListener(mraidController);
        loadingContainer.setWeakRefBaseContainer(this);
        prepare(loadingContainer);
        loadingContainer.showContent(content, true, false, false);
    }

    /**
     * Container callbacks: a finished load asks the container to report whether its content is
     * valid, a valid loading container updates its parameters, and a ready loading container is
     * shown.
     */
    private final InnerLoaderListener loaderListener = new InnerLoaderListener() {
        @Override
        public void onLoadComplete(BaseInnerContainer container) {
            ((SingleInnerContainer) container).reportIsContentValid();
        }

        @Override
        public void onJSContentValidation(BaseInnerContainer container, boolean isValid) {
            // Reports from any other container, such as the banner already on screen, are ignored.
            if (container != loadingContainer) {
                return;
            }
            if (isValid) {
                container.updateParams();
            } else {
                // Rejected content is destroyed and cleared, while the shown banner, if any,
                // stays.
                dropContainer(loadingContainer);
                loadingContainer = null;
                reportFail("Error loading javascript.");
            }
        }

        @Override
        public void onReady(BaseInnerContainer container) {
            // Only the loading container is promoted; a ready report from any other container does
            // nothing.
            if (container == loadingContainer) {
                show(container, true);
            }
        }

        @Override
        public void onParamUpdate(BaseInnerContainer container) {
        }

        @Override
        public void onBannerNotMraid(BaseInnerContainer container) {
            // Only logged; the banner is kept.
            LogUtils.e("Banner reported as not mraid!");
        }
    };

    /**
     * Commands of the ad, carried out by the SDK's MRAID controller: opening a page is the banner's
     * click (it opens outside the app), expand opens the ad in AdActivity, resize resizes the banner.
     */
    protected final MraidController mraidController = new MraidController(getContext());

    /**
     * Registered on the application context during an expand, null otherwise.
     */
    private ExpandBCReceiver expandReceiver;
    /**
     * The ad's latest custom-close choice, applied whenever resize() adds a close button.
     */
    private boolean useCustomClose = false;

    private void initMraidController() {
        mraidController.setEventListener(new MraidController.EventListener() {
            @Override
            public void onAdLeftApplicationEvent() {
                if (adClickListener != null) {
                    adClickListener.onAdLeftApplication(AdInline.this);
                }
            }

            @Override
            public void onClickEvent() {
                if (adClickListener != null) {
                    adClickListener.onAdClick(AdInline.this);
                }
            }
        });
        mraidController.setCloseListener(new MraidController.CloseListener() {
            @Override
            public void onClose() {
                // An ad's close only undoes a resize; in any other state it changes nothing here.
                if (state == AdformEnum.State.RESIZED) {
                    undoResize();
                }
            }
        });
        mraidController.setUseCustomCloseListener(new MraidController.UseCustomCloseListener() {
            @Override
            public void onUseCustomClose(boolean needsCustomClose) {
                useCustomClose = needsCustomClose;
                // While resized, the close button is redrawn at once with the new choice.
                if (state == AdformEnum.State.RESIZED && innerContainer != null) {
                    innerContainer.addClose(resizeClosePosition, needsCustomClose);
                }
            }
        });
        mraidController.setOrientationListener(new MraidController.OrientationListener() {
            @Override
            public AdformEnum.OrientationType getLastOrientation() {
                // Anything that is not landscape, square or undefined included, counts as
                // portrait.
                return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? AdformEnum.OrientationType.LANDSCAPE : AdformEnum.OrientationType.PORTRAIT;
            }

            @Override
            public void setOrientation(int screenOrientation) {
                AdInline.this.setOrientation(screenOrientation);
            }
        });
        mraidController.setScreenshotListener(new MraidController.ScreenshotListener() {
            @Override
            public View getView() {
                // Null while no banner is shown.
                return innerContainer;
            }
        });
        mraidController.setSavePictureListener(new MraidController.SavePictureListener() {
            @Override
            public AdWebView getWebView() {
                return innerContainer != null ? innerContainer.getWebView() : null;
            }
        });
        mraidController.setResizeListener(new MraidController.ResizeListener() {
            @Override
            public Rect getAdRect() {
                // the offsets of a resize count from the banner's place
                return getViewRect();
            }

            @Override
            public Rect getRootViewRect() {
                return getRootViewRectInWindow();
            }

            @Override
            public Rect getCloseBounds(ClosePositionRules currentPosition, Rect inContainerRect) {
                return innerContainer != null ? innerContainer.getCloseBounds(currentPosition, inContainerRect) : null;
            }

            @Override
            public void onResize(Rect inContainerRect, ResizeProperties properties) {
                resize(inContainerRect, properties);
            }

            @Override
            public AdWebView getWebView() {
                return innerContainer != null ? innerContainer.getWebView() : null;
            }
        });
        mraidController.setExpandListener(new MraidController.ExpandListener() {
            @Override
            public View getView() {
                return AdInline.this;
            }

            @Override
            public String getUniqueId() {
                return expandId();
            }

            // Ready only with a banner still attached to this view, in DEFAULT or RESIZED, and no
            // AdActivity on screen. A one-part expand removes the container, so a second expand is
            // refused until it returns.
            @Override
            public boolean isExpandReady() {
                return innerContainer != null && innerContainer.getParent() == AdInline.this
                        && (state == AdformEnum.State.DEFAULT || state == AdformEnum.State.RESIZED) && !AdActivity.isVisible();
            }

            @Override
            public Dimen getStatusBarHeight() {
                // A negative status bar height is reported as 0.
                return new Dimen(0, Math.max(statusBarHeight, 0));
            }

            @Override
            public Dimen getScreenSize() {
                return AdInline.this.getScreenSize();
            }

            @Override
            public boolean getExpandDimBackground() {
                return dimOverlayEnabled;
            }

            @Override
            public ViewCoords getDefaultCoords() {
                return ViewCoords.createViewCoord(innerContainer);
            }

            @Override
            public int getAnimationType() {
                return modalPresentationStyle.getValue();
            }

            // The banner stays in place for a two-part expand; only the refresh pauses and the
            // receiver starts.
            @Override
            public BaseInnerContainer onExpandTwoPart(BaseInnerContainer adWebView) {
                startExpand();
                return adWebView;
            }

            @Override
            public BaseInnerContainer onExpandOnePart() {
                // undoResize() resumes the refresh, so it has to run before startExpand() pauses
                // it again; it also strips the close button and translation before the container
                // leaves.
                if (state == AdformEnum.State.RESIZED) {
                    undoResize();
                }
                startExpand();
                // The container is detached and handed over for the expand, so it can be added
                // elsewhere.
                removeView(innerContainer);
                return innerContainer;
            }
        });
    }

    /**
     * Generated once and cached in uniqueId; the MRAID expand listener and the broadcast listener
     * both return it, so both sides name this banner the same way.
     */
    private String expandId() {
        if (uniqueId == null) {
            uniqueId = Utils.generateUniqueId(this);
        }
        return uniqueId;
    }

    /**
     * The expand activity reports back to this banner; no new banner replaces the expanded one
     * meanwhile.
     */
    private void startExpand() {
        refreshService.pauseService();
        // Registered once per expand even if several expands are requested; not exported, so only
        // this app's broadcasts arrive.
        if (expandReceiver == null) {
            expandReceiver = new ExpandBCReceiver(expandListener);
            ContextCompat.registerReceiver(getContext().getApplicationContext(), expandReceiver,
                    new IntentFilter(ExpandBCReceiver.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private void stopExpandReceiver() {
        if (expandReceiver != null) {
            // Unregistered on the same application context it was registered on; the null check
            // makes repeated calls, as from destroy(), do nothing.
            getContext().getApplicationContext().unregisterReceiver(expandReceiver);
            expandReceiver = null;
        }
    }

    private final ExpandBCReceiver.Listener expandListener = new ExpandBCReceiver.Listener() {
        @Override
        public void onExpandStart(AdformEnum.ExpandType expandType) {
            // Set when the expand activity reports it started, not when the expand is requested.
            state = AdformEnum.State.EXPANDED;
        }

        /**
         * The expanded ad closed: a one-part ad comes back into the banner, a two-part ad's page
         * is gone and the banner shows on.
         */
        @Override
        public void onExpandFinish(AdformEnum.ExpandType expandType) {
            // The container held by the app's AdApplicationService during the expand is taken back
            // and the service's slot cleared; without an application implementing ServiceListener
            // there is nothing to take back.
            stopExpandReceiver();
            AdApplicationService service = getContext().getApplicationContext() instanceof AdApplicationService.ServiceListener
                    ? ((AdApplicationService.ServiceListener) getContext().getApplicationContext()).getAdService() : null;
            BaseInnerContainer expanded = service != null ? service.getInnerContainer() : null;
            if (service != null) {
                service.setInnerContainer(null);
            }
            // State returns to DEFAULT even after destroy(), but nothing is re-added or resumed
            // then.
            state = AdformEnum.State.DEFAULT;
            if (isDestroyed()) {
                return;
            }
            // Only a one-part expand whose container is still this banner comes back. It leaves
            // its current parent first, as a view can have just one, and its listeners are pointed
            // at this view again.
            if (expandType == AdformEnum.ExpandType.ONE_PART && expanded == innerContainer && innerContainer != null) {
                if (innerContainer.getParent() != null) {
                    ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);
                }
                innerContainer.setLoaderListener(loaderListener);
                innerContainer.setParamListener(AdInline.this);
                innerContainer.setMraidListener(mraidController);
                innerContainer.setWeakRefBaseContainer(AdInline.this);
                // Shown fully opaque, whatever alpha it had.
                innerContainer.setAlpha(1f);
                addView(innerContainer, getInnerViewLayoutParams());
                innerContainer.updateParams();
            }
            // Refresh resumes after either expand type, as long as the view is not destroyed.
            refreshService.resumeService();
        }

        @Override
        public void onExpandClick() {
            if (adClickListener != null) {
                adClickListener.onAdClick(AdInline.this);
            }
        }

        @Override
        public void onExpandLeft() {
            if (adClickListener != null) {
                adClickListener.onAdLeftApplication(AdInline.this);
            }
        }

        @Override
        public String getUniqueId() {
            return expandId();
        }
    };

    /**
     * Last close position of a resize, TOP_RIGHT when the ad gives none; reused when the
     * custom-close choice changes.
     */
    private ClosePositionRules resizeClosePosition = ClosePositionRules.TOP_RIGHT;

    /**
     * The banner takes the resized frame (window coordinates) with a close button; the refresh
     * waits until the ad closes the resize.
     */
    private void resize(Rect frame, ResizeProperties properties) {
        if (innerContainer == null) {
            return;
        }
        // Translation is the frame's offset from the banner's place: a banner at top 500 and a
        // frame at top 400 give a translationY of -100, moving the banner 100 pixels up.
        Rect banner = getViewRect();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(frame.width(), frame.height());
        innerContainer.setLayoutParams(params);
        innerContainer.setTranslationX(frame.left - banner.left);
        innerContainer.setTranslationY(frame.top - banner.top);
        // Lets the moved or enlarged banner draw outside this view's bounds.
        setClipChildren(false);
        resizeClosePosition = properties.getClosePositionRules() != null ? properties.getClosePositionRules() : ClosePositionRules.TOP_RIGHT;
        innerContainer.setCloseListener(new SingleInnerContainer.CloseListener() {
            @Override
            public void onCloseClick(SingleInnerContainer container) {
                undoResize();
            }
        });
        innerContainer.addClose(resizeClosePosition, useCustomClose);
        // Refresh is paused so no new banner replaces the resized one; undoResize() resumes it.
        refreshService.pauseService();
        state = AdformEnum.State.RESIZED;
        innerContainer.setSize(new Dimen(frame.width(), frame.height()));
        innerContainer.updateParams();
    }

    /**
     * Reverses resize(): the close button and translation are removed and the default layout
     * params restored, then the parameters are updated and the refresh resumed.
     */
    private void undoResize() {
        if (innerContainer == null) {
            return;
        }
        innerContainer.removeClose();
        innerContainer.setCloseListener(null);
        innerContainer.setTranslationX(0);
        innerContainer.setTranslationY(0);
        innerContainer.setLayoutParams(getInnerViewLayoutParams());
        state = AdformEnum.State.DEFAULT;
        innerContainer.updateParams();
        refreshService.resumeService();
    }

    /**
     * Adds the loading banner, still transparent, so that its page lays out and runs.
     */
    @Override
    protected void prepare(BaseInnerContainer container) {
        container.setAlpha(0f);
        addView(container, getInnerViewLayoutParams());
    }

    /**
     * The banner gets the ad size (the served size when the placement has none), centred.
     */
    @Override
    protected ViewGroup.LayoutParams getInnerViewLayoutParams() {
        // Starts at 0 by 0; the parameter controller sets the size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return coreParameterController.modifyLayoutParams(getContext(), params, true);
    }

    /**
     * Replaces the shown banner with the loaded one, sends its impression and reports the load.
     */
    @Override
    protected void show(BaseInnerContainer container, boolean withAnimation) {
        // The old banner is destroyed first, then the loaded one takes its place and the loading
        // slot is emptied.
        dropContainer(innerContainer);
        innerContainer = (SingleInnerContainer) container;
        loadingContainer = null;
        state = AdformEnum.State.DEFAULT;
        setVisibility(VISIBLE);
        // Fades from the alpha 0 set in prepare(); otherwise the banner shows at once.
        if (withAnimation && bannerAnimationType == AdformEnum.AnimationType.FADE) {
            container.animate().alpha(1f).setDuration(300).start();
        } else {
            container.setAlpha(1f);
        }
        // The new banner takes the current visibility state at once instead of waiting for the
        // next change.
        visibilityStateController.setContainerVisibility(true);
        innerContainer.setVisibleState(visibilityStateController.getVisibilityState());
        // Each shown banner sends its own impression, so every refresh sends another.
        loadImpression(innerContainer);
        if (listener != null) {
            listener.onAdLoadSuccess(this);
        }
    }

    @Override
    protected void hide(boolean withAnimation) {
        // Only the view and its visibility state change; the banner and the refresh service are
        // kept.
        setVisibility(GONE);
        visibilityStateController.setContainerVisibility(false);
    }

    private void dropContainer(SingleInnerContainer container) {
        if (container != null) {
            // Removed from the layout before being destroyed; null is ignored.
            removeView(container);
            container.destroy();
        }
    }

    private void reportFail(String message) {
        LogUtils.e("Ad load failed: " + message);
        if (listener != null) {
            listener.onAdLoadFail(this, message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        visibilityStateController.onResume();
        // A resize keeps the refresh paused until undoResize(); other states resume it.
        if (state != AdformEnum.State.RESIZED) {
            refreshService.resumeService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityStateController.onPause();
        refreshService.pauseService();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The observer is removed first so no answer arrives during teardown. Then the refresh
        // stops, the expand receiver goes, and both containers are destroyed and cleared.
        refreshService.deleteObserver(this);
        refreshService.stopService();
        visibilityStateController.destroy();
        stopExpandReceiver();
        dropContainer(loadingContainer);
        dropContainer(innerContainer);
        loadingContainer = null;
        innerContainer = null;
    }

    @Override
    public AdformEnum.State getState() {
        return state;
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        return AdformEnum.PlacementType.INLINE;
    }

    @Override
    public void onVisibilityReport(boolean visible) {
        // Only logged.
        LogUtils.d("Banner visible: " + visible);
    }

    public AdformEnum.AnimationType getBannerAnimationType() {
        return bannerAnimationType;
    }

    public void setBannerAnimationType(AdformEnum.AnimationType bannerAnimationType) {
        this.bannerAnimationType = bannerAnimationType;
    }

    public AdformEnum.AnimationType getModalPresentationStyle() {
        return modalPresentationStyle;
    }

    public void setModalPresentationStyle(AdformEnum.AnimationType modalPresentationStyle) {
        this.modalPresentationStyle = modalPresentationStyle;
    }

    public boolean isDimOverlayEnabled() {
        return dimOverlayEnabled;
    }

    public void setDimOverlayEnabled(boolean dimOverlayEnabled) {
        this.dimOverlayEnabled = dimOverlayEnabled;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdClickListener getAdClickListener() {
        return adClickListener;
    }

    public void setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }
}
