/*
 * Dims the screen with a black full-screen view faded to 0.44 opacity, using the ViewAnimator
 * switching inherited from BaseAnimator. show(boolean) adds the dimming view, animated or at once,
 * and hide fades it out and then removes every child. The shown state is kept in its own flag
 * instead of the child count, and onRotate resizes the animator to the current screen and restores
 * the dim level.
 */
package com.ixridor.sdk.animators;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.Utils;

public class FadeAnimator extends BaseAnimator {

    // +----------+
    // | MEMBERS  |
    // +----------+
    protected View dimmingView;

    /**
     * Fills the animator in both directions; FILL_PARENT has the same value as MATCH_PARENT.
     */
    private final FrameLayout.LayoutParams dimmLayoutParams;
    /**
     * Set by show and hide even when hide does nothing because there are no children.
     */
    private boolean isShown = false;

    // +--------------+
    // | CONSTRUCTOR  |
    // +--------------+
    public FadeAnimator(Context context) {
        // The FADE type keeps animations on, unless setAnimationType changes it later.
        super(context, AdformEnum.AnimationType.FADE);

        //ANIMATOR SETTINGS
        setAnimateFirstView(true);

        //DIMMING VIEW
        dimmingView = new View(context);
        dimmingView.setBackgroundColor(Color.BLACK);
        dimmingView.setVisibility(VISIBLE);
        dimmLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    }

    // +-----------+
    // | UTILS     |
    // +-----------+
    public void onRotate(){
        // Restores the dim level, then sizes the animator to the screen; RelativeLayout params are
        // used because the animator sits inside the controller's RelativeLayout root.
        if (isShown()) dimmingView.setAlpha(TO_ALPHA);
        Dimen screenSize = Utils.pullScreenSize(getContext());
        setLayoutParams(new RelativeLayout.LayoutParams(screenSize.width, screenSize.height));
        requestLayout();
    }

    // +---------------+
    // | BASE OVERRIDE |
    // +---------------+

    public final static float FROM_ALPHA = 0.0f;
    /**
     * Peak opacity of the dimming view.
     */
    public final static float TO_ALPHA = 0.44f;

    @Override
    protected void initAnimations() {
        //SHOW ANIMATIONS
        showInAnimation = new AlphaAnimation(FROM_ALPHA, TO_ALPHA);
        showInAnimation.setDuration(ANIM_DURATION);
        // The 500 ms delay plus 500 ms duration means the fade-in ends about 1000 ms after show;
        // fill before and after keeps alpha at 0 during the delay and at 0.44 afterwards.
        showInAnimation.setStartOffset(SHOW_DELAY);
        showInAnimation.setFillBefore(true);
        showInAnimation.setFillAfter(true);
        showInAnimation.setAnimationListener(showAnimationListener);

        // This out animation has no listener, so only the in animation triggers the show cleanup.
        showOutAnimation = new AlphaAnimation(FROM_ALPHA, TO_ALPHA);
        showOutAnimation.setStartOffset(SHOW_DELAY);
        showOutAnimation.setFillBefore(true);
        showOutAnimation.setFillAfter(true);
        showOutAnimation.setDuration(ANIM_DURATION);

        //HIDE ANIMATIONS
        hideInAnimation = new AlphaAnimation(TO_ALPHA, FROM_ALPHA);
        hideInAnimation.setDuration(ANIM_DURATION);
        hideInAnimation.setAnimationListener(hideAnimationListener);

        hideOutAnimation = new AlphaAnimation(TO_ALPHA, FROM_ALPHA);
        hideOutAnimation.setDuration(ANIM_DURATION);
    }

    @Override
    protected void cleanUpAfterShow(View viewLeft, View viewToWipe) {
        // Keeps only the newly shown view and removes any earlier one.
        destroyAllExcept(viewLeft);
    }

    @Override
    protected void cleanUpAfterHide(View viewLeft, View viewToWipe) {
        // Hiding removes every child, so the next show starts from empty.
        removeAllViews();
    }

    public void show(boolean animate) {
        if (animate) showAnimated(dimmingView, dimmLayoutParams);
        else showUnanimated(dimmingView, dimmLayoutParams);

        isShown = true;
    }

    @Override
    public void show(View viewToShow, ViewGroup.LayoutParams layoutParams, boolean animate) {
        // Blocks showing any other view; only the dimming view may be shown.
        LogUtils.e("Method not avaibale. Use show(boolean) instead!" );
    }

    @Override
    public void hide(boolean animate) {
        super.hide(animate);

        isShown = false;
    }

    @Override
    protected void hideAnimated() {
        // The animation's alpha is multiplied by the view's alpha. If the view alpha stayed at
        // 0.44, the fade would start at 0.44 × 0.44 ≈ 0.19, so the view alpha is set to 1 to start
        // at 0.44.
        dimmingView.setAlpha(1.0f);
        super.hideAnimated();
    }

    @Override
    protected void showUnanimated(View viewToShow, ViewGroup.LayoutParams layoutParams) {
        // No animation applies here, so the view's own alpha must carry the dim level.
        dimmingView.setAlpha(TO_ALPHA);
        super.showUnanimated(viewToShow, layoutParams);
    }

    @Override
    public boolean isShown() {
        return isShown;
    }
}
