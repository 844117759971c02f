/*
 * Shows a video player full screen inside the activity. The constructor builds the view tree (this
 * view, a middle container, then a content animator) and takes the player from the application's
 * ad service through attachInnerContainer. The player is sized to the screen at the origin and
 * shown through the animator. The animator's listener passes start, end and visibility changes to
 * the activity controller and the visibility state controller. Finishing goes through
 * listener.onFinish: at once with an error message when there is no player, or after the hide
 * animation ends.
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
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.LogUtils;

/**
 * The video interstitial in its activity: the player container that the overlay's loader left in
 * the application's ad service, shown full screen. The player runs with the activity (resume and
 * pause reach it) and carries its own controls; back closes the activity, which then destroys the
 * player.
 */
@SuppressLint("ViewConstructor")
public class VideoActivityContainer extends ActivityContainer<BaseInnerContainer> {

    private final Bundle webExtras;

    public VideoActivityContainer(Context context, ActivityControllerListener listener, Bundle webExtras) {
        super(context, listener);
        // A null bundle becomes an empty one, so the animation type lookup below cannot fail on
        // it. A missing "OUTPUT_ANIMATION_TYPE" key yields FADE's value, and FADE is also the
        // fallback given to parseType.
        this.webExtras = webExtras != null ? webExtras : new Bundle();
        viewAnimator = new ContentAnimator(context, AdformEnum.AnimationType.parseType(
                this.webExtras.getInt("OUTPUT_ANIMATION_TYPE", AdformEnum.AnimationType.FADE.getValue()),
                AdformEnum.AnimationType.FADE), animatorListener);
        // The animator sits in the middle container, centred in this view, so both exist even when
        // there is no player to show.
        addView(middleContainer, centerRelativeParams);
        middleContainer.addView(viewAnimator, getInnerViewLayoutParams());

        if (innerContainer == null) {
            // Posted rather than called directly, so onFinish runs after the constructor has
            // returned. The return skips all player setup.
            post(new Runnable() {
                @Override
                public void run() {
                    VideoActivityContainer.this.listener.onFinish(null, "No video ad to show.");
                }
            });
            return;
        }
        // The player is made fully opaque before it is prepared and shown.
        innerContainer.setAlpha(1f);
        prepare(innerContainer);
        // a player reports no page content: its parameters go in at once, and it shows
        updateParamInit(innerContainer);
        showBanner(innerContainer);
    }

    @Override
    protected BaseInnerContainer attachInnerContainer(Context context) {
        // Only an application context that implements ServiceListener and has a non-null service
        // yields a player. Otherwise null is returned and logged, and the constructor then
        // finishes with an error.
        Context application = context.getApplicationContext();
        if (!(application instanceof AdApplicationService.ServiceListener)
                || ((AdApplicationService.ServiceListener) application).getAdService() == null) {
            LogUtils.e("No AdApplicationService to take the video ad from.");
            return null;
        }
        return ((AdApplicationService.ServiceListener) application).getAdService().getInnerContainer();
    }

    /**
     * Ties the animation phases to the activity: show start and hide end bracket the animation for
     * the controller. The container is marked visible only once the show has finished, and
     * invisible as soon as a hide begins.
     */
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
            visibilityStateController.setContainerVisibility(true);
        }

        @Override
        public void onHideStart(View viewToShow, View viewToHide) {
            visibilityStateController.setContainerVisibility(false);
        }

        @Override
        public void onHideEnd(View viewToShow, View viewToHide) {
            listener.onEndAnim();
            // onFinish is posted so it runs after the animator's callback returns. It passes the
            // player and no error message.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(innerContainer, null);
                }
            });
        }

        @Override
        public void alreadyHasParent(View view) {
            LogUtils.w("Video ad already shown.");
        }
    };

    @Override
    protected void show(BaseInnerContainer innerContainer, boolean withAnimation) {
        super.show(innerContainer, withAnimation);
        // Full-size layout params make the player fill the animator.
        viewAnimator.show(innerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT), withAnimation);
    }

    @Override
    public void updateParamInit(BaseInnerContainer container) {
        // The player always covers the whole screen from the origin. updateParams then pushes the
        // new size and position to it.
        container.setSize(getScreenSize());
        container.setCurrentPosition(new Point(0, 0));
        container.updateParams();
    }

    @Override
    public void updateParamRotate(BaseInnerContainer container) {
        // The screen dimensions are reset before updateParamInit reads getScreenSize, so the
        // player takes the rotated size.
        resetScreenDimens();
        updateParamInit(container);
    }

    @Override
    protected ViewGroup.LayoutParams getInnerViewLayoutParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void detachAndCleanUp() {
        // Pending delayed updates end first, even when there is no player.
        if (delayUpdateController != null) {
            delayUpdateController.endUpdate();
        }
        if (innerContainer == null) {
            return;
        }
        innerContainer.clearAnimation();
        // The player is taken out of its parent before destroy, so no view still holds it once it
        // is destroyed.
        if (innerContainer.getParent() != null) {
            ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);
        }
        innerContainer.destroy();
    }

    @Override
    public void onResume() {
        // The visibility controller and the player follow the activity's lifecycle. The null check
        // covers a constructor that found no player.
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
        if (innerContainer != null) {
            innerContainer.onPause();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public AdformEnum.State getState() {
        // Fixed values: a video interstitial always reports the DEFAULT state and the VIDEO
        // placement.
        return AdformEnum.State.DEFAULT;
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        return AdformEnum.PlacementType.VIDEO;
    }

    @Override
    public void onVisibilityReport(boolean visible) {
        // Visibility reports are only logged; the player receives nothing here.
        LogUtils.d("Video ad visible: " + visible);
    }
}
