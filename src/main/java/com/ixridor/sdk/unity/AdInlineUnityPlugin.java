package com.ixridor.sdk.unity;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.pub.views.AdInline;

/**
 * Hosts an AdInline in a full-screen RelativeLayout over the activity content. All view work is
 * posted to mainHandler.
 */
public class AdInlineUnityPlugin extends BaseUnityPlugin {

    public AdInlineUnityPlugin(final Activity activity, final int masterTag) {
        super(activity);
        // The layout and ad are only assigned inside this post. Show runnables posted later find
        // them set because a Handler runs its posts in the order they were queued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                relativeLayout = new RelativeLayout(activity);
                ad = new AdInline(activity);
                ad.setMasterTagId(masterTag);

                // The layout fills the content area, so the alignment rules in createLayoutParams
                // place the ad relative to the whole screen area.
                activity.addContentView(relativeLayout,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

            }
        });
    }

    public void showAtPosition(int position) {
        mainHandler.post(new ShowAtPositionRunnable(position));
    }

    public void showAbsolute(int x, int y) {
        mainHandler.post(new ShowAbsoluteRunnable(x, y));
    }

    /**
     * Creates relative layout parameters for specified position
     *
     * @param position the position, 0-8 from top left to bottom right row by row; any other value means top center
     * @return the created relative layout parameters
     */
    private static RelativeLayout.LayoutParams createLayoutParams(final int position) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Positions form a 3x3 grid, row by row: 0 1 2 on top, 3 4 5 in the middle, 6 7 8 at the
        // bottom.
        switch (position) {
            case 0:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                break;
            case 3:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
            case 4:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
            case 5:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
            case 6:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                break;
            case 7:
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                break;
            case 8:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                break;
            default:
                // default case: top center
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
        }

        return params;
    }

    /**
     * Creates relative layout parameters for specified absolute position in DP
     *
     * @param x coordinate x
     * @param y coordinate y
     * @param context current context
     *
     * @return the created relative layout parameters
     */
    private static RelativeLayout.LayoutParams createAbsoluteLayoutParams(int x, int y, Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without a context the density stays 1, so x and y go to dpToPx at unit scale.
        float density = 1.f;
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Only the left and top margins are set, so x and y are offsets from the layout's top-left
        // corner.
        params.setMargins(CoreUtils.dpToPx(x, density), CoreUtils.dpToPx(y, density), 0, 0);
        return params;
    }

    /**
     * A runnable to be used to run in UI thread to show the Ad at specified position
     */
    public class ShowAtPositionRunnable implements Runnable {

        /**
         * The position at which the Ad should be shown, as accepted by createLayoutParams
         */
        int position;

        public ShowAtPositionRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Views are cleared before the ad is added again. addView throws IllegalStateException
            // for a child that already has a parent, so repeated show calls would otherwise fail.
            relativeLayout.removeAllViews();
            ad.setLayoutParams(createLayoutParams(position));
            ad.loadAd();
            relativeLayout.addView(ad);
        }

    }

    /**
     * A runnable to be used to run in UI thread to show the Ad at specified absolute position
     */
    public class ShowAbsoluteRunnable implements Runnable {

        /**
         * The coordinates at which the Ad should be shown in DP
         */
        int x;
        int y;

        public ShowAbsoluteRunnable(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void run() {
            // The view is cleared first for the same reason as in ShowAtPositionRunnable: the same
            // ad view is re-added on every call.
            relativeLayout.removeAllViews();
            ad.setLayoutParams(createAbsoluteLayoutParams(x, y, activity));
            ad.loadAd();
            relativeLayout.addView(ad);
        }
    }

}
