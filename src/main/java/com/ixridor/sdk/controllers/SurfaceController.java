/*
 * Builds a full-size SurfaceView layout inside a host supplied through MandatoryViewEvents, and
 * rebuilds it until the surface reports it was created. onResume and reAttach install a fresh
 * SurfaceHolder callback and call create(), which adds the views once and posts reCreateRunnable.
 * Each run of that runnable tears down and rebuilds the views while the surface is not yet
 * CREATED, waiting longer each time, for at most MAX_RETRY rebuilds. onPause and destroy remove
 * the views, the callback and any pending retry.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixridor.sdk.entities.SurfaceState;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.Utils;

/**
 * Controller for managing surface
 */
public class SurfaceController {
    public static final int MAX_RETRY = 20;
    SurfaceView surfaceView; // player's surface view
    SurfaceHolder.Callback mediaSurfaceCallback; // surface callback
    SurfaceState mediaSurfaceState; // surface state
    RelativeLayout relativeLayout;
    OptionalCallbackEvents optionalCallbackEvents; // optional surface callbacks handler
    MandatoryViewEvents mandatoryViewEvents; // mandatory surface callbacks handler

    int retryCount = 0;
    /**
     * create() reads retryCount before this run increments it, so the follow-up delays are 0, 100,
     * 200 ms and so on. The run with count 19 posts at 1900 ms. After that, or once the surface is
     * CREATED, a run only increments the count and posts nothing, which ends the chain.
     */
    Runnable reCreateRunnable = new Runnable() {
        @Override
        public void run() {
            if (retryCount < MAX_RETRY && mediaSurfaceState != SurfaceState.CREATED){
                destroy();
                mediaSurfaceCallback = createSurfaceCallback();
                create();
            }
            retryCount++;
        }
    };

    /**
     * Height in pixels of the strip kept free at the bottom, cast to int in create(), so 48.7
     * becomes 48. The two-argument constructor leaves it 0, which gives a zero-height strip.
     */
    float bottomMargin;
    private RelativeLayout surfaceContainer;

    private final AdformEnum.VideoPlayerType type;

    public SurfaceController(MandatoryViewEvents mandatoryViewEvents, float bottomMargin, AdformEnum.VideoPlayerType type) {
        this.bottomMargin = bottomMargin;
        this.mandatoryViewEvents = mandatoryViewEvents;
        this.type = type;
    }

    public SurfaceController(MandatoryViewEvents mandatoryViewEvents, AdformEnum.VideoPlayerType type){
        this.mandatoryViewEvents = mandatoryViewEvents;
        this.type = type;
    }

    /**
     * Does not destroy first: if views already exist, create() only posts the retry runnable.
     */
    public void onResume() {
        retryCount = 0;
        // create surface callback
        mediaSurfaceCallback = createSurfaceCallback();

        // create surface
        create();
    }

    private SurfaceHolder.Callback createSurfaceCallback() {
        return new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                setMediaSurfaceState(SurfaceState.CREATED);  // state listener
                // Keeps the surface behind the window, so views drawn over the player stay
                // visible.
                surfaceView.setZOrderOnTop(false);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // destroy() removes this callback before it removes the views, so this fires only
                // when the surface goes away while the callback is still registered.
                setMediaSurfaceState(SurfaceState.DESTROYED);  // state listener
            }
        };
    }

    public void onPause(){
        // destroy surface
        destroy();
    }

    /**
     * Unlike onResume, this tears down any current views first, so a new layout and callback are
     * built and the retry budget starts again from zero.
     */
    public void reAttach(){
        destroy();
        retryCount = 0;
        // create surface callback
        mediaSurfaceCallback = createSurfaceCallback();
        // create surface
        create();
    }

    private void moveSurfaceToBackground(){
        surfaceView.setZOrderMediaOverlay(false);
    }

    private void moveSurfaceToForeground(){
        surfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * Builds only when no surface view exists. The retry post at the end runs on every call,
     * including rebuilds from reCreateRunnable, and that is how the chain continues.
     */
    private void create() {
        if (surfaceView == null) {
            // create relative layout
            relativeLayout = new RelativeLayout(mandatoryViewEvents.getContext());
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // create surface view
            surfaceView = new SurfaceView(mandatoryViewEvents.getContext());

            // create hidden view to put it on bottom
            View bottomView = new View(mandatoryViewEvents.getContext());
            // A generated id is needed because the container's ABOVE rule refers to the bottom
            // view by id.
            bottomView.setId(Utils.generateViewId());

            relativeLayout.setBackgroundColor(getBackgroundColor());

            surfaceContainer = new RelativeLayout(mandatoryViewEvents.getContext());

            // add it to container and center it
            RelativeLayout.LayoutParams srfContainerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            srfContainerLayoutParams.addRule(
                    RelativeLayout.CENTER_IN_PARENT,
                    RelativeLayout.TRUE
            );

            surfaceContainer.addView(surfaceView, srfContainerLayoutParams);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            // Places the surface's container above the bottom strip, so the video never covers
            // those bottomMargin pixels.
            containerLayoutParams.addRule(RelativeLayout.ABOVE, bottomView.getId());
            relativeLayout.addView(surfaceContainer, containerLayoutParams);

            // add hidden view to bottom
            RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) bottomMargin
            );

            bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            relativeLayout.addView(bottomView, bottomLayoutParams);

            // add everything to parent
            mandatoryViewEvents.addView(
                    relativeLayout,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );

            // get holder and set render
            SurfaceHolder videoHolder = surfaceView.getHolder();
            // The holder receives mediaSurfaceCallback, so that field must be set before create(),
            // as onResume, reAttach and the retry runnable do.
            videoHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            // add listeners
            videoHolder.addCallback(mediaSurfaceCallback);
        }
        mandatoryViewEvents.postDelayed(reCreateRunnable, 100*retryCount);
    }

    /**
     * Destroys surface view
     */
    public void destroy() {
        if (relativeLayout == null)
            return;
        if (surfaceView == null)
            return;

        relativeLayout.removeAllViews();


        // destroy video's surface view
        SurfaceHolder videoHolder = surfaceView.getHolder();
        // The callback is removed before the views leave the host, so removing them reports no
        // DESTROYED. The state is then set to null without notifying the listener.
        videoHolder.removeCallback(mediaSurfaceCallback);

        surfaceView = null;
        mediaSurfaceCallback = null;
        mediaSurfaceState = null;

        mandatoryViewEvents.removeView(relativeLayout);
        // Drops any pending retry. A retry that is already running posts again through the
        // create() that follows its destroy().
        mandatoryViewEvents.removeCallbacks(reCreateRunnable);
        relativeLayout = null;
        surfaceContainer = null;
    }

    /**
     * Sizes are in pixels and are ignored before create() or after destroy(); only the SurfaceView
     * changes, and it stays centered in its full-size container.
     */
    public void updateSize(int width, int height){
        if (surfaceView == null){
            return;
        }

        if (surfaceView.getLayoutParams() == null){
            return;
        }

        surfaceView.getLayoutParams().width = width;
        surfaceView.getLayoutParams().height = height;
        surfaceView.requestLayout();
    }

    /**
     * Notifies only on an actual change, so a repeated CREATED is reported once.
     */
    private void setMediaSurfaceState(SurfaceState surfaceState) {
        if (mediaSurfaceState != surfaceState) {
            mediaSurfaceState = surfaceState;
            if (optionalCallbackEvents != null) {
                optionalCallbackEvents.onSurfaceStateChange(mediaSurfaceState);
            }
        }
    }

    /**
     * Set optional callback events for surface handling
     * @param optionalCallbackEvents callback handler
     */
    public void setOptionalCallbackEvents(OptionalCallbackEvents optionalCallbackEvents) {
        this.optionalCallbackEvents = optionalCallbackEvents;
    }

    public SurfaceState getMediaSurfaceState(){
        return mediaSurfaceState;
    }

    public SurfaceView getSurfaceView(){
        return surfaceView;
    }

    /**
     * Optional callback events for surface handling
     */
    public interface OptionalCallbackEvents{
        void onSurfaceStateChange(SurfaceState mediaSurfaceState);
    }

    /**
     * Colour behind the surface across the whole layout, including the bottom strip; transparent
     * unless a subclass overrides it.
     */
    protected int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Mandatory view events to ensure that view operates properly
     */
    public interface MandatoryViewEvents{
        void addView(View view, ViewGroup.LayoutParams params);
        void addView(View view, int index, ViewGroup.LayoutParams params);
        boolean postDelayed(Runnable runnable, long delayMillis);
        boolean removeCallbacks(Runnable runnable);
        void removeView(View view);

        Context getContext();
    }
}
