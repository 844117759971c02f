package com.ixridor.sdk.animators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewAnimator;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.LogUtils;

/**
 * ViewAnimator that keeps one shown view: each new view goes to index 0, the previous one becomes
 * scrapView and is removed by the subclass cleanup.
 */
public abstract class BaseAnimator extends ViewAnimator {

    public interface Listener {
        void onShowStart(View viewToShow, View viewToHide);
        void onShowEnd(View viewToShow, View viewToHide);
        void onHideStart(View viewToShow, View viewToHide);
        void onHideEnd(View viewToShow, View viewToHide);
        void alreadyHasParent(View view);
    }

    /**
     * The duration of the animation, in milliseconds.
     */
    public final static int ANIM_DURATION = 500;

    /**
     * Indicates how long to wait before starting the animation, in milliseconds.
     */
    public final static int SHOW_DELAY = 500;

    /**
     * Set only by the show and hide animation callbacks; the unanimated paths never change it.
     */
    private boolean animating = false;

    protected Animation showInAnimation;
    protected Animation hideInAnimation;
    protected Animation showOutAnimation;
    protected Animation hideOutAnimation;
    protected View scrapView; //View that is being scraped
    protected Listener listener;
    protected AdformEnum.AnimationType animationType = AdformEnum.AnimationType.SLIDE;

    protected Animation.AnimationListener showAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (listener != null) listener.onShowEnd(getCurrentView(), scrapView);
            cleanUpAfterShow(getCurrentView(), scrapView); //Do not nullate scrapped View here yet, because we need it for cleanUpAfterShow() and onShowEnd()!

            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    };
    protected Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (listener != null) listener.onHideStart(getCurrentView(), scrapView);
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (listener != null) listener.onHideEnd(getCurrentView(), scrapView);
            cleanUpAfterHide(getCurrentView(), scrapView);
            // scrapView is cleared only when a hide ends; after a show it stays set until the next
            // show overwrites it.
            scrapView = null;

            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    };

    public BaseAnimator(final Context context, AdformEnum.AnimationType animationType) {
        super(context);
        if (animationType != null) this.animationType = animationType;
        // The first added view is not animated by default; FadeAnimator turns this back on.
        setAnimateFirstView(false);

        // initAnimations is called from this constructor, so a subclass version runs before the
        // subclass's own fields are set and may only use constants and fields of this class.
        initAnimations();
    }

    protected abstract void initAnimations();

    /**
     * @return the type of the required animation
     */
    public AdformEnum.AnimationType getAnimationType() {
        return animationType;
    }

    /**
     * Shows the given view, animated if requested and allowed by the animation type.
     */
    public void show(View viewToShow, ViewGroup.LayoutParams layoutParams, boolean animate) {
        // NO_ANIMATION overrides any animated request from the caller.
        if (animationType == AdformEnum.AnimationType.NO_ANIMATION)
            animate = false;

        if (viewToShow == null || layoutParams == null) {
            LogUtils.w("Tried to show an empty view or with empty layout parameters.");
            return;
        }
        // A view that still has a parent is rejected rather than moved; forceShow detaches it
        // instead.
        if (viewToShow.getParent() != null) {
            LogUtils.w("View that was scheduled for animation already has a parent.");
            if (listener != null) listener.alreadyHasParent(viewToShow);
            return; //Don't add because View is already attached to the parent!
        }

        if (animate) showAnimated(viewToShow, layoutParams);
        else showUnanimated(viewToShow, layoutParams);
    }

    /**
     * Unlike show, this detaches the view from its current parent and always shows without
     * animation, whatever the animation type. A null view or null params is ignored silently.
     */
    public void forceShow(View viewToShow, ViewGroup.LayoutParams layoutParams) {
        if (viewToShow == null) return;
        if (layoutParams == null) return;
        if (viewToShow.getParent() != null)
            ((ViewGroup) viewToShow.getParent())
                    .removeView(viewToShow); //Remove this view from it's nest to attach to a new one

        showUnanimated(viewToShow, layoutParams);
    }

    /**
     * Animate hiding the animated View.
     */
    public void hide(boolean animate) {
        if (animationType == AdformEnum.AnimationType.NO_ANIMATION)
            animate = false;

        if (getChildCount() == 0)
            return;

        if (animate) hideAnimated();
        else hideUnanimated();
    }

    //SHOWING

    protected void showAnimated(View viewToShow, ViewGroup.LayoutParams layoutParams) {
        this.scrapView = getCurrentView();
        if (listener != null) listener.onShowStart(viewToShow, scrapView);

        // Adding at index 0 shifts the current view up one, so showNext wraps back to index 0 and
        // displays the new view while the old one animates out.
        addView(viewToShow, 0, layoutParams);
        setInAnimation(showInAnimation);
        setOutAnimation(showOutAnimation);
        showNext();
    }

    /**
     * Show the next view immediately.
     */
    protected void showUnanimated(View viewToShow, ViewGroup.LayoutParams layoutParams) {
        scrapView = getCurrentView();
        if (listener != null) listener.onShowStart(viewToShow, scrapView);

        // Cleared so that addView and the cleanup below do not animate.
        setInAnimation(null);
        setOutAnimation(null);

        addView(viewToShow, 0, layoutParams);
        // Here cleanup runs before onShowEnd, the reverse of the animated path, where the listener
        // is called first.
        cleanUpAfterShow(viewToShow, scrapView);

        if (listener != null) listener.onShowEnd(viewToShow, scrapView);
    }

    /**
     * Cleans up after a view was shown.
     */
    protected abstract void cleanUpAfterShow(View viewLeft, View viewToWipe);

    //HIDING

    /**
     * Cleans up after the view was hidden.
     */
    protected abstract void cleanUpAfterHide(View viewLeft, View viewToWipe);

    /**
     * Animate hiding next view. Goes out.
     */
    protected void hideAnimated() {
        setInAnimation(hideInAnimation);
        setOutAnimation(hideInAnimation);
        showNext();
    }

    /**
     * Hide immediately.
     */
    protected void hideUnanimated() {
        // No hide animation runs on this path, so onHideStart is never called here.
        if (listener != null) listener.onHideEnd(getCurrentView(), scrapView);

        cleanUpAfterHide(getCurrentView(), scrapView);
        scrapView = null;
    }

    //OTHER

    /**
     * @return The state of showing content at the moment.
     */
    public boolean isShown() {
        // True while any child exists, including a view still animating out.
        return getChildCount() > 0;
    }

    /**
     * @return The shown view or null if no view is set.
     */
    public View getShown() {
        // Index 0 holds the most recently shown view.
        if (getChildCount() == 0) return null;

        else return getChildAt(0);
    }

    /**
     * @return the state of the animator. True while an animation is running.
     */
    public boolean isAnimating() {
        return animating;
    }

    public void setAnimationType(AdformEnum.AnimationType animationType) {
        this.animationType = animationType;

        // Unlike the constructor, a null type is stored as given.
        initAnimations();
    }

    /**
     * Destroys all views except the one passed in parameters.
     */
    protected void destroyAllExcept(View currentView) {
        // Iterate backwards so removals don't shift the views not yet checked
        for(int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != null)
                if(getChildAt(i) != currentView) {
                    removeViewAt(i);
                }
        }
    }
}
