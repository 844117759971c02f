/*
 * Builds the expanded ad once in its constructor and then hands control to the animator and the
 * MRAID controller. The constructor reads size, animation type, default position and expand
 * properties from the extras, then points the inner container's listeners and the controller's
 * callbacks at this container before calling prepare. Every close request goes through close,
 * which either animates the ad out (the finish then comes from onHideEnd) or finishes at once.
 * detachAndCleanUp undoes the listener wiring when the activity ends.
 */
package com.ixridor.sdk.containers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixridor.sdk.animators.BaseAnimator;
import com.ixridor.sdk.animators.ContentAnimator;
import com.ixridor.sdk.builders.ExpandCalculator;
import com.ixridor.sdk.controllers.MraidController;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.LogUtils;

import java.util.Locale;

/**
 * The expanded ad in its activity. The ad container comes through the application's ad service:
 * the banner's own (one-part expand) or a new one with the expand URL's page (two-part). It is
 * shown at the size the expand calculated, centred, with a close button, and answers the ad's
 * MRAID commands; its close (the button, the ad's close or back) hides it and ends the activity.
 * A one-part container goes back to the banner afterwards, a two-part one is destroyed.
 * InterstitialContainer is this container with its own size, name and end.
 */
@SuppressLint("ViewConstructor")
public class ExpandContainer extends ActivityContainer<SingleInnerContainer> {

    /**
     * Read only in detachAndCleanUp, where TWO_PART decides that the container is destroyed rather
     * than kept for the banner.
     */
    private final AdformEnum.ExpandType expandType;
    /**
     * Never null after construction, so later reads need no null checks.
     */
    private final Bundle webExtras;
    /**
     * Fixed at construction: the size computed by ExpandCalculator, or the full screen when the
     * extras carry none.
     */
    private final Dimen expandSize;

    public ExpandContainer(Context context, AdformEnum.ExpandType expandType, ActivityControllerListener listener, Bundle webExtras) {
        super(context, listener);
        this.expandType = expandType;
        this.webExtras = webExtras != null ? webExtras : new Bundle();
        Dimen size = (Dimen) this.webExtras.getSerializable(ExpandCalculator.OUTPUT_SIZE);
        expandSize = size != null ? size : getScreenSize();

        // FADE is used when the extras have no animation type, and it is also passed to parseType
        // as the fallback.
        viewAnimator = new ContentAnimator(context, AdformEnum.AnimationType.parseType(
                this.webExtras.getInt("OUTPUT_ANIMATION_TYPE", AdformEnum.AnimationType.FADE.getValue()),
                AdformEnum.AnimationType.FADE), animatorListener);
        addView(middleContainer, centerRelativeParams);
        // getInnerViewLayoutParams reads expandSize, so expandSize must be set above before this
        // line runs.
        middleContainer.addView(viewAnimator, getInnerViewLayoutParams());

        // With no container to show, the finish is posted so the listener hears of it only after
        // the constructor has returned.
        if (innerContainer == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    ExpandContainer.this.listener.onFinish(null, noAdMessage());
                }
            });
            return;
        }
        ExpandProperties expandProperties = (ExpandProperties) this.webExtras.getSerializable("EXTRA_EXPAND_PROPERTIES");
        // The container is made fully opaque, whatever alpha it carried into the activity.
        innerContainer.setAlpha(1f);
        innerContainer.setLoaderListener(loaderListener);
        // The close, loader, param and MRAID listeners set here are cleared again in
        // detachAndCleanUp.
        innerContainer.setParamListener(this);
        innerContainer.setMraidListener(mraidController);
        innerContainer.setWeakRefBaseContainer(this);
        innerContainer.setDefaultPosition((ViewCoords) this.webExtras.getSerializable("OUTPUT_DEFAULT_POS"));
        innerContainer.setCloseListener(new SingleInnerContainer.CloseListener() {
            @Override
            public void onCloseClick(SingleInnerContainer container) {
                close();
            }
        });
        // When there are no expand properties, false is passed for custom close.
        innerContainer.addClose(ClosePositionRules.TOP_RIGHT, expandProperties != null && expandProperties.useCustomClose());

        // The ad's own MRAID close takes the same path as the close button.
        mraidController.setCloseListener(new MraidController.CloseListener() {
            @Override
            public void onClose() {
                close();
            }
        });
        mraidController.setEventListener(new MraidController.EventListener() {
            @Override
            public void onAdLeftApplicationEvent() {
                ExpandContainer.this.listener.onAdLeftApplicationEvent();
            }

            @Override
            public void onClickEvent() {
                ExpandContainer.this.listener.onAdClick();
            }
        });
        // Each useCustomClose call from the ad adds the close again with the new flag.
        mraidController.setUseCustomCloseListener(new MraidController.UseCustomCloseListener() {
            @Override
            public void onUseCustomClose(boolean needsCustomClose) {
                innerContainer.addClose(ClosePositionRules.TOP_RIGHT, needsCustomClose);
            }
        });
        mraidController.setOrientationListener(new MraidController.OrientationListener() {
            @Override
            public AdformEnum.OrientationType getLastOrientation() {
                // Any orientation other than landscape, including undefined, is reported as
                // portrait.
                return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                        ? AdformEnum.OrientationType.LANDSCAPE : AdformEnum.OrientationType.PORTRAIT;
            }

            @Override
            public void setOrientation(int screenOrientation) {
                ExpandContainer.this.setOrientation(screenOrientation);
            }
        });
        // A screenshot covers the whole inner container, not only its web view.
        mraidController.setScreenshotListener(new MraidController.ScreenshotListener() {
            @Override
            public View getView() {
                return innerContainer;
            }
        });
        mraidController.setSavePictureListener(new MraidController.SavePictureListener() {
            @Override
            public AdWebView getWebView() {
                return innerContainer.getWebView();
            }
        });
        // Called last, once every listener and callback above is in place.
        prepare(innerContainer);
    }

    /**
     * The container the banner or the expand left in the application's ad service.
     */
    @Override
    protected SingleInnerContainer attachInnerContainer(Context context) {
        Context application = context.getApplicationContext();
        // The application context must implement ServiceListener and hold an ad service; otherwise
        // there is no container and the constructor takes its no-ad path.
        if (!(application instanceof AdApplicationService.ServiceListener)
                || ((AdApplicationService.ServiceListener) application).getAdService() == null) {
            LogUtils.e("No AdApplicationService to take the " + adName().toLowerCase(Locale.ROOT) + " from.");
            return null;
        }
        BaseInnerContainer container = ((AdApplicationService.ServiceListener) application).getAdService().getInnerContainer();
        // A container of any other kind is treated the same as no container.
        return container instanceof SingleInnerContainer ? (SingleInnerContainer) container : null;
    }

    /**
     * The ad's name in the log; read while the container is being built, so it is a constant.
     */
    protected String adName() {
        return "Expanded ad";
    }

    /**
     * The finish message when the ad service holds no ad.
     */
    protected String noAdMessage() {
        return "No ad to expand.";
    }

    private void close() {
        // Repeated close requests, for example a tap during the hide animation, are ignored.
        if (isClosing() || isDestroyed()) {
            return;
        }
        // When the ad is on screen, the finish comes later from onHideEnd; otherwise the activity
        // finishes at once.
        if (viewAnimator.isShown()) {
            hide(true);
        } else {
            listener.onFinish(innerContainer, null);
        }
    }

    private final BaseAnimator.Listener animatorListener = new BaseAnimator.Listener() {
        @Override
        public void onShowStart(View viewToShow, View viewToHide) {
            listener.onStartAnim();
        }

        @Override
        public void onShowEnd(View viewToShow, View viewToHide) {
            // The container hears that the show is over, and the ad is reported visible only once
            // the animation has ended.
            if (innerContainer != null) {
                innerContainer.onShowAnimationEnd();
            }
            reportVisibility(true);
        }

        @Override
        public void onHideStart(View viewToShow, View viewToHide) {
            // Invisibility is reported as soon as the hide starts, not when it ends.
            reportVisibility(false);
        }

        @Override
        public void onHideEnd(View viewToShow, View viewToHide) {
            listener.onEndAnim();
            // posted: the hide ends inside the animator's drawing, where its views can't be removed
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(innerContainer, null);
                }
            });
        }

        @Override
        public void alreadyHasParent(View view) {
            LogUtils.w(adName() + " already shown.");
        }
    };

    private void reportVisibility(final boolean visible) {
        // Does nothing when there is no delay controller; otherwise the visibility change goes
        // through that controller's update.
        if (delayVisibilityController == null) {
            return;
        }
        delayVisibilityController.startUpdate(new Runnable() {
            @Override
            public void run() {
                visibilityStateController.setContainerVisibility(visible);
            }
        });
    }

    @Override
    protected void show(BaseInnerContainer innerContainer, boolean withAnimation) {
        super.show(innerContainer, withAnimation);
        // The animator is already sized to expandSize, so MATCH_PARENT gives the ad exactly that
        // size.
        viewAnimator.show(innerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT), withAnimation);
    }

    @Override
    public void updateParamInit(BaseInnerContainer container) {
        container.setSize(expandSize);
        // Centres the ad; for example, a 1080x1920 screen and a 720x1280 ad give (180, 320), and a
        // full-screen ad gives (0, 0). Integer division rounds an odd difference down.
        container.setCurrentPosition(new Point((getScreenSize().width - expandSize.width) / 2,
                (getScreenSize().height - expandSize.height) / 2));
        container.updateParams();
    }

    @Override
    public void updateParamRotate(SingleInnerContainer container) {
        // Only the screen size used for centring is refreshed; expandSize keeps its constructor
        // value.
        resetScreenDimens();
        updateParamInit(container);
    }

    @Override
    protected ViewGroup.LayoutParams getInnerViewLayoutParams() {
        // The width and height are pixel sizes, and the animator is centred in its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(expandSize.width, expandSize.height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return params;
    }

    /**
     * Takes the ad out of the activity. A one-part ad stays in the ad service for the banner to
     * take back; a two-part ad's own page is destroyed.
     */
    @Override
    public void detachAndCleanUp() {
        if (delayUpdateController != null) {
            // The update controller is ended even when there is no container.
            delayUpdateController.endUpdate();
        }
        if (innerContainer == null) {
            return;
        }
        innerContainer.clearAnimation();
        innerContainer.removeClose();
        innerContainer.setCloseListener(null);
        innerContainer.setLoaderListener(null);
        innerContainer.setParamListener(null);
        innerContainer.setMraidListener(null);
        // The container leaves this activity's hierarchy so it can be added to another parent.
        if (innerContainer.getParent() != null) {
            ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);
        }
        // Offsets set while expanded are reset so they do not carry over to the container's next
        // parent.
        innerContainer.setX(0);
        innerContainer.setY(0);
        if (expandType == AdformEnum.ExpandType.TWO_PART) {
            // A one-part container is left alive in the ad service for the banner.
            innerContainer.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility controller follows the activity's resume and pause; the container itself
        // is only told about a resume.
        visibilityStateController.onResume();
        if (innerContainer != null) {
            innerContainer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityStateController.onPause();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public AdformEnum.State getState() {
        // Always reported as expanded with an inline placement, whatever the expand type.
        return AdformEnum.State.EXPANDED;
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        return AdformEnum.PlacementType.INLINE;
    }

    @Override
    public void onVisibilityReport(boolean visible) {
        // Visibility reports are only logged here.
        LogUtils.d(adName() + " visible: " + visible);
    }
}
