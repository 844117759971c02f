/*
 * Drives a full-screen ad. The subclass builds the single inner container during construction, and
 * loader callbacks move it through content validation, parameter initialisation and a scheduled
 * show. Both ready and parameter-update events go into showBanner. That method posts a task
 * through the delay update controller, which shows the banner only if the container is not
 * destroyed, not closing and not already shown by the animator. Orientation events from the
 * stateless orientation controller re-apply rotation parameters to the inner container, and
 * visibility events are copied into its visible state and viewable percentage. hide sets the
 * closing flag first, so shows that run afterwards are dropped.
 */
package com.ixridor.sdk.containers;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixridor.sdk.animators.BaseAnimator;
import com.ixridor.sdk.controllers.AbsOrientationController;
import com.ixridor.sdk.controllers.DelayUpdateController;
import com.ixridor.sdk.controllers.DelayVisibilityController;
import com.ixridor.sdk.controllers.MraidController;
import com.ixridor.sdk.controllers.StatelessOrientationController;
import com.ixridor.sdk.controllers.SurfaceController;
import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.interfaces.InnerLoaderListener;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.LogUtils;

public abstract class ActivityContainer<T extends BaseInnerContainer> extends BaseCoreContainer
                implements SurfaceController.MandatoryViewEvents, DelayUpdateController.Listener {

    protected final T innerContainer;
    protected final RelativeLayout.LayoutParams centerRelativeParams;
    protected final RelativeLayout middleContainer;
    protected final ActivityControllerListener listener;
    protected final MraidController mraidController;
    protected BaseAnimator viewAnimator;
    protected DelayUpdateController delayUpdateController;
    protected DelayVisibilityController delayVisibilityController;
    protected VisibilityStateController visibilityStateController;

    /**
     * While closing there are many cases when ads notifications(visibility, click) may appear.
     * In order to prevent it we have a flag that prevents notification while there is a closing operation.
     */
    private boolean isClosing = false;

    /**
     * The listener fields below are initialised after super() returns and before this body runs,
     * so orientationListener and visibilityStateListener are already non-null when handed to the
     * controllers.
     */
    protected ActivityContainer(Context context, ActivityControllerListener listener) {
        super(context);
        this.listener = listener;
        orientationController = new StatelessOrientationController(orientationListener);
        delayUpdateController = new DelayUpdateController(this);
        delayVisibilityController = new DelayVisibilityController(this);
        centerRelativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        centerRelativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        middleContainer = new RelativeLayout(getContext());
        mraidController = new MraidController(getContext());
        visibilityStateController = new VisibilityStateController(visibilityStateListener);

        // Runs last so every controller and layout object above already exists. Because it is
        // called from this constructor, it runs before the subclass's own constructor body and
        // field initializers.
        this.innerContainer = attachInnerContainer(context);
    }

    protected abstract T attachInnerContainer(Context context);

    /**
     * The cast holds because the constructor installs a StatelessOrientationController. Replacing
     * orientationController with another type would make this throw ClassCastException.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ((StatelessOrientationController) orientationController).onConfigurationChanged();
    }

    /**
     * Every orientation change re-applies rotation parameters to the container created by
     * attachInnerContainer.
     */
    private AbsOrientationController.Listener orientationListener = new AbsOrientationController.Listener() {

        @Override
        public void onOrientationChange() {
            updateParamRotate(innerContainer);
        }

        @Override
        public Context getContext() {
            return ActivityContainer.this.getContext();
        }

        @Override
        public Dimen getScreenSize() {
            return ActivityContainer.this.getScreenSize();
        }
    };

    private VisibilityStateController.Listener visibilityStateListener = new VisibilityStateController.Listener() {

        // A plain visible or hidden change is reported as 100 or 0 percent viewable.
        @Override
        public void onVisibilityChange(boolean isVisible) {
            if (innerContainer != null) {
                innerContainer.setVisibleState(isVisible);
                innerContainer.setViewablePercentage(isVisible ? 100 : 0);
            }
        }

        @Override
        public void onVisibilityPercentageChange(float visiblePercentage) {
            if(innerContainer != null) {
                // Math.round maps the float to the nearest int, e.g. 49.5 becomes 50 and 49.4
                // becomes 49.
                innerContainer.setViewablePercentage(Math.round(visiblePercentage));
            }
        }
    };

    protected InnerLoaderListener loaderListener = new InnerLoaderListener() {

        @Override
        public void onReady(final BaseInnerContainer container) {
            showBanner(container);
        }

        @Override
        public void onLoadComplete(BaseInnerContainer container) {
            // do nothing
        }

        @Override
        public void onParamUpdate(final BaseInnerContainer container) {
            showBanner(container);
        }

        @Override
        public void onBannerNotMraid(BaseInnerContainer container) {
            LogUtils.e("Banner reported as not mraid!");
        }

        // Only a container whose JavaScript passed validation gets its initial parameters. A
        // failure ends the activity through listener.onFinish with a fixed message.
        @Override
        public void onJSContentValidation(BaseInnerContainer container, boolean isValid) {
            if (isValid) {
                updateParamInit(container);
            } else {
                listener.onFinish(container, "Error loading javascript.");
            }
        }
    };

    @Override
    protected void prepare(BaseInnerContainer innerContainer) {
        setVisibility(VISIBLE);
        // Fills the cached screenSize field, which the addView call below reads directly and would
        // otherwise find null on first use.
        getScreenSize();

        if(innerContainer.getParent() != null) {
            ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);
        }
        // ensure banner size applying
        addView(innerContainer, screenSize.width, screenSize.height);
        // Puts the top edge on the last pixel row, e.g. y = 1919 on a 1920-high screen, so the
        // full-size container is laid out while sitting below the visible area.
        innerContainer.setY(screenSize.height - 1);
        // Single containers report their content validity after a delayed update
        if (innerContainer instanceof SingleInnerContainer) {
            delayUpdateController.startUpdate(new Runnable() {
                @Override
                public void run() {
                    ((SingleInnerContainer) innerContainer).reportIsContentValid();
                }
            });
        }
    }

    @Override
    protected void show(BaseInnerContainer innerContainer, boolean withAnimation) {
        innerContainer.setX(0);
        innerContainer.setY(0);
        removeView(innerContainer);
    }

    @Override
    protected void hide(boolean withAnimation) {
        // Set before the hide animation starts, so any showBanner task that runs later returns
        // early instead of re-showing the banner while it closes.
        isClosing = true;
        viewAnimator.hide(true);
    }

    /**
     * The destroyed, closing and already-shown checks run inside the scheduled task, so they see
     * the state at run time, not at scheduling time.
     */
    protected void showBanner(final BaseInnerContainer innerContainer) {
        delayUpdateController.startUpdate(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                if (isClosing()) {
                    return;
                }
                if (!viewAnimator.isShown()) {
                    show(innerContainer, true);
                }
            }
        }, 0);
    }

    @Override
    public void destroy() {
        // super.destroy() raises the destroyed flag that pending showBanner tasks check. The
        // controllers are then destroyed and nulled, and the null checks let a second call skip
        // destroying them again.
        super.destroy();
        if (delayUpdateController != null) {
            delayUpdateController.destroy();
        }
        delayUpdateController = null;
        if(delayVisibilityController != null) {
            delayVisibilityController.destroy();
        }
        delayVisibilityController = null;
    }

    public abstract void updateParamRotate(T container);

    public abstract void updateParamInit(BaseInnerContainer container);

    public boolean isClosing() {
        return isClosing;
    }

    public abstract void detachAndCleanUp();
}
