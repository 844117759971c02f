/*
 * Base view for the ad content shown inside a core container, holding the position, size,
 * visibility and viewable percentage that its owner pushes in. Every constructor calls initView,
 * so subclasses build their views there, before their own constructors run.
 * setCurrentPositionWithUpdate stores the position and then calls updateParams(0). The destroyed
 * flag is cleared by onResume and set by destroy, so a resumed container no longer reports itself
 * destroyed.
 */
package com.ixridor.sdk.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.network.entities.Dimen;

public abstract class BaseInnerContainer extends RelativeLayout {

    public static final String URL_MRAID_CACHE_DIR = "android_cache_lib";

    /**
     * Stored as passed with no range check; the activity container sets 0, 100 or a rounded
     * percentage.
     */
    protected int viewablePercentage;
    protected Point currentPosition = new Point(0, 0);
    protected Dimen size = new Dimen(0, 0);
    protected boolean visibleState = false;
    private boolean destroyed = false;
    
    public BaseInnerContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public BaseInnerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BaseInnerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseInnerContainer(Context context) {
        super(context);
        initView();
    }

    protected abstract void initView();

    public abstract void updateParams(int... types);

    public void onShowAnimationStart() {
        // do nothing
    }

    public void onShowAnimationEnd() {
        // do nothing
    }

    public void onHideAnimationStart() {
        // do nothing
    }

    public void onHideAnimationEnd() {
        // do nothing
    }

    public void setSize(Dimen size) {
        this.size = size;
    }

    public void setCurrentPosition(Point position) {
        currentPosition = position;
    }

    /**
     * Unlike setCurrentPosition, this also asks the subclass to re-apply its parameters with the
     * single type 0.
     */
    public void setCurrentPositionWithUpdate(Point position) {
        currentPosition = position;
        updateParams(0);
    }

    public void setVisibleState(boolean visibleState) {
        this.visibleState = visibleState;
    }

    public void setViewablePercentage(int percentage) {
        this.viewablePercentage = percentage;
    }

    public void onResume() {
        destroyed = false;
    }

    public void onPause() {
    }

    public void onRetain() {
        // do nothing
    }

    public void destroy() {
        destroyed = true;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }
}
