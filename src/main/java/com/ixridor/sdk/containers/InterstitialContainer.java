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
import com.ixridor.sdk.controllers.MraidController;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.LogUtils;

/**
 * The interstitial ad in its activity: the ad container that the overlay's loader left in the
 * application's ad service, shown full screen with a close button. It answers the ad's MRAID
 * commands; its close (the button, the ad's close or back) hides it and ends the activity, and its
 * page is destroyed.
 */
@SuppressLint("ViewConstructor")
public class InterstitialContainer extends ActivityContainer<SingleInnerContainer> {

    private final Bundle webExtras;

    public InterstitialContainer(Context context, ActivityControllerListener listener, Bundle webExtras) {
        super(context, listener);
        this.webExtras = webExtras != null ? webExtras : new Bundle();

        viewAnimator = new ContentAnimator(context, AdformEnum.AnimationType.parseType(
                this.webExtras.getInt("OUTPUT_ANIMATION_TYPE", AdformEnum.AnimationType.FADE.getValue()),
                AdformEnum.AnimationType.FADE), animatorListener);
        addView(middleContainer, centerRelativeParams);
        middleContainer.addView(viewAnimator, getInnerViewLayoutParams());

        if (innerContainer == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    InterstitialContainer.this.listener.onFinish(null, "No interstitial ad to show.");
                }
            });
            return;
        }
        innerContainer.setAlpha(1f);
        innerContainer.setLoaderListener(loaderListener);
        innerContainer.setParamListener(this);
        innerContainer.setMraidListener(mraidController);
        innerContainer.setWeakRefBaseContainer(this);
        innerContainer.setCloseListener(new SingleInnerContainer.CloseListener() {
            @Override
            public void onCloseClick(SingleInnerContainer container) {
                close();
            }
        });
        innerContainer.addClose(ClosePositionRules.TOP_RIGHT, false);

        mraidController.setCloseListener(new MraidController.CloseListener() {
            @Override
            public void onClose() {
                close();
            }
        });
        mraidController.setEventListener(new MraidController.EventListener() {
            @Override
            public void onAdLeftApplicationEvent() {
                InterstitialContainer.this.listener.onAdLeftApplicationEvent();
            }

            @Override
            public void onClickEvent() {
                InterstitialContainer.this.listener.onAdClick();
            }
        });
        mraidController.setUseCustomCloseListener(new MraidController.UseCustomCloseListener() {
            @Override
            public void onUseCustomClose(boolean needsCustomClose) {
                innerContainer.addClose(ClosePositionRules.TOP_RIGHT, needsCustomClose);
            }
        });
        mraidController.setOrientationListener(new MraidController.OrientationListener() {
            @Override
            public AdformEnum.OrientationType getLastOrientation() {
                return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                        ? AdformEnum.OrientationType.LANDSCAPE : AdformEnum.OrientationType.PORTRAIT;
            }

            @Override
            public void setOrientation(int screenOrientation) {
                InterstitialContainer.this.setOrientation(screenOrientation);
            }
        });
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
        prepare(innerContainer);
    }

    /**
     * The container the overlay's loader left in the application's ad service.
     */
    @Override
    protected SingleInnerContainer attachInnerContainer(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof AdApplicationService.ServiceListener)
                || ((AdApplicationService.ServiceListener) application).getAdService() == null) {
            LogUtils.e("No AdApplicationService to take the interstitial ad from.");
            return null;
        }
        BaseInnerContainer container = ((AdApplicationService.ServiceListener) application).getAdService().getInnerContainer();
        return container instanceof SingleInnerContainer ? (SingleInnerContainer) container : null;
    }

    private void close() {
        if (isClosing() || isDestroyed()) {
            return;
        }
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
            if (innerContainer != null) {
                innerContainer.onShowAnimationEnd();
            }
            reportVisibility(true);
        }

        @Override
        public void onHideStart(View viewToShow, View viewToHide) {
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
            LogUtils.w("Interstitial ad already shown.");
        }
    };

    private void reportVisibility(final boolean visible) {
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
        viewAnimator.show(innerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT), withAnimation);
    }

    @Override
    public void updateParamInit(BaseInnerContainer container) {
        container.setSize(getScreenSize());
        container.setCurrentPosition(new Point(0, 0));
        container.updateParams();
    }

    @Override
    public void updateParamRotate(SingleInnerContainer container) {
        resetScreenDimens();
        updateParamInit(container);
    }

    @Override
    protected ViewGroup.LayoutParams getInnerViewLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return params;
    }

    /**
     * Takes the ad out of the activity and destroys its page; the overlay clears the ad service.
     */
    @Override
    public void detachAndCleanUp() {
        if (delayUpdateController != null) {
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
        if (innerContainer.getParent() != null) {
            ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);
        }
        innerContainer.setX(0);
        innerContainer.setY(0);
        innerContainer.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        return AdformEnum.State.DEFAULT;
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        return AdformEnum.PlacementType.INTERSTITIAL;
    }

    @Override
    public void onVisibilityReport(boolean visible) {
        LogUtils.d("Interstitial ad visible: " + visible);
    }
}
