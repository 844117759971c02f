package com.ixridor.sdk.animators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ixridor.sdk.network.entities.AdformEnum;

/**
 * Shows the ad of a full-screen ad activity and hides it again: SLIDE brings it in from the bottom
 * and takes it back down, FADE fades it in and out, NO_ANIMATION shows and hides it at once. One
 * ad is shown at a time; hiding removes it. The ad shown last is the displayed child (index 0).
 */
public class ContentAnimator extends BaseAnimator {

    public ContentAnimator(Context context, AdformEnum.AnimationType animationType, Listener listener) {
        super(context, animationType);
        this.listener = listener;
    }

    @Override
    protected void initAnimations() {
        if (animationType == AdformEnum.AnimationType.SLIDE) {
            showInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            hideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        } else {
            showInAnimation = new AlphaAnimation(0f, 1f);
            hideInAnimation = new AlphaAnimation(1f, 0f);
        }
        showInAnimation.setDuration(ANIM_DURATION);
        showInAnimation.setAnimationListener(showAnimationListener);
        hideInAnimation.setDuration(ANIM_DURATION);
        hideInAnimation.setFillAfter(true);
        hideInAnimation.setAnimationListener(hideAnimationListener);
    }

    /**
     * The new ad is added and animated in by itself.
     */
    @Override
    protected void showAnimated(View viewToShow, ViewGroup.LayoutParams layoutParams) {
        scrapView = getCurrentView();
        if (listener != null) listener.onShowStart(viewToShow, scrapView);
        setInAnimation(null);
        setOutAnimation(null);
        addView(viewToShow, 0, layoutParams);
        setDisplayedChild(0);
        viewToShow.startAnimation(showInAnimation);
    }

    @Override
    protected void showUnanimated(View viewToShow, ViewGroup.LayoutParams layoutParams) {
        super.showUnanimated(viewToShow, layoutParams);
        setDisplayedChild(indexOfChild(viewToShow));
    }

    @Override
    protected void hideAnimated() {
        View shown = getShown();
        if (shown != null) shown.startAnimation(hideInAnimation);
    }

    /**
     * The ad shown last (index 0) stays; the ViewAnimator's current index need not point at it.
     */
    @Override
    protected void cleanUpAfterShow(View viewLeft, View viewToWipe) {
        destroyAllExcept(getShown());
    }

    @Override
    protected void cleanUpAfterHide(View viewLeft, View viewToWipe) {
        if (viewLeft != null) viewLeft.clearAnimation();
        removeAllViews();
    }
}
