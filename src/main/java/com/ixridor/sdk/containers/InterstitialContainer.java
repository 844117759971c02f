package com.ixridor.sdk.containers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.interfaces.ActivityControllerListener;
import com.ixridor.sdk.network.entities.AdformEnum;

/**
 * The interstitial ad in its activity: the ad container that the overlay's loader left in the
 * application's ad service, shown full screen with a close button. It answers the ad's MRAID
 * commands as an ExpandContainer does; its close (the button, the ad's close or back) hides it and
 * ends the activity, and its page is destroyed. Its extras carry only the animation type, so no
 * expand size, default position or custom close is read from them.
 */
@SuppressLint("ViewConstructor")
public class InterstitialContainer extends ExpandContainer {

    public InterstitialContainer(Context context, ActivityControllerListener listener, Bundle webExtras) {
        super(context, AdformEnum.ExpandType.UNDEFINED, listener, webExtras);
    }

    @Override
    protected String adName() {
        return "Interstitial ad";
    }

    @Override
    protected String noAdMessage() {
        return "No interstitial ad to show.";
    }

    @Override
    public void updateParamInit(BaseInnerContainer container) {
        container.setSize(getScreenSize());
        container.setCurrentPosition(new Point(0, 0));
        container.updateParams();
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
        super.detachAndCleanUp();
        if (innerContainer != null) {
            innerContainer.destroy();
        }
    }

    @Override
    public AdformEnum.State getState() {
        return AdformEnum.State.DEFAULT;
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        return AdformEnum.PlacementType.INTERSTITIAL;
    }
}
