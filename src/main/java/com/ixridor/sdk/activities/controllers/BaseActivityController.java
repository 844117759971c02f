/*
 * Wraps one full-screen ad container so an activity can host it. Subclasses supply the container
 * through getCoreContainer, and this base builds the root view, passes lifecycle calls on to that
 * container and places a dimming overlay behind it. The unique id read from the extras labels the
 * controller, and a broadcast receiver registered in onResume reads that id. onPause must follow
 * onResume, because it unregisters the receiver that the latest onResume created. Subclasses
 * report container events to the host through ControllerListener.
 */
package com.ixridor.sdk.activities.controllers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ixridor.sdk.animators.FadeAnimator;
import com.ixridor.sdk.containers.ActivityContainer;
import com.ixridor.sdk.receivers.GeneralActivityReceiver;

public abstract class BaseActivityController {

    /**
     * Extras key that the constructor reads uniqueId from; if the key is absent, uniqueId is null.
     */
    public static final String BUNDLE_ACTIVITY_UNIQUE_ID = "BUNDLE_ACTIVITY_UNIQUE_ID";

    /**
     * Implemented by the host: subclasses send result broadcasts through sendControllerBroadcast
     * and then close the host with finishActivity.
     */
    public interface ControllerListener {
        void sendControllerBroadcast(Intent upIntent);

        void finishActivity();
    }

    public interface ActivityCreationInterface {
        Intent fillIntentData(Intent intent);

        Type getControllerType();
    }

    // +---------+
    // | FIELDS  |
    // +---------+
    protected String uniqueId;
    /**
     * Subclass constructors overwrite this from their extras after super returns, so it must be
     * final before getInitializedView runs.
     */
    protected boolean dimOverlayEnabled = true;
    protected Bundle extras;
    protected ControllerListener controllerListener;
    protected Context context;
    protected RelativeLayout baseContainer;
    protected FadeAnimator fadeAnimator;
    private GeneralActivityReceiver generalActivityReceiver;

    // +-------------+
    // | CONSTRUCTOR |
    // +-------------+
    protected BaseActivityController(Context applicationContext, Bundle extras, ControllerListener controllerListener) {
        this.extras = extras;
        // extras must not be null, because it is read here right away.
        this.uniqueId = extras.getString(BUNDLE_ACTIVITY_UNIQUE_ID);
        this.controllerListener = controllerListener;
        this.context = applicationContext;
        // Created whether or not dimming stays enabled, because subclasses only decide that after
        // this constructor returns; onConfigurationChanged also uses it in every case.
        fadeAnimator = new FadeAnimator(applicationContext);
    }

    // +-------------+
    // | FINAL       |
    // +-------------+
    public final View getInitializedView(){
        // Each call builds a new root and replaces the baseContainer field.
        baseContainer = new RelativeLayout(context);
        baseContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch that reaches the root and that no child
                // handles, so the touch goes no further.
                return true;
            }
        });
        // Index 0 places the overlay beneath the core container, so it dims what lies behind the
        // ad and not the ad itself.
        if (dimOverlayEnabled) baseContainer.addView(fadeAnimator, 0);
        baseContainer.addView(getCoreContainer());
        return baseContainer;
    }

    // +-------------+
    // | LIFECYCLE   |
    // +-------------+

    public void onResume(){
        // A new receiver is made on each resume; its listener reads uniqueId when asked, not when
        // the receiver is created.
        generalActivityReceiver = new GeneralActivityReceiver(new GeneralActivityReceiver.GeneralActivityBCListener() {
            @Override
            public String getUniqueId() {
                return uniqueId;
            }
        });
        // With RECEIVER_NOT_EXPORTED, only broadcasts from inside this app reach the receiver.
        ContextCompat.registerReceiver(context, generalActivityReceiver, new IntentFilter("com.ixridor.app.GENERAL_ACTIVITY_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED);
        getCoreContainer().onResume();
    }

    public void onPause(){
        context.unregisterReceiver(generalActivityReceiver);
        getCoreContainer().onPause();
    }

    public void onConfigurationChanged(Configuration newConfig){
        getCoreContainer().onConfigurationChanged(newConfig);
        // Resizes the overlay to the new screen size after the container has handled the change.
        fadeAnimator.onRotate();
    }

    /**
     * Subclasses override this without calling super.
     */
    public void destroy(){
        getCoreContainer().destroy();
    }

    // +-----------------+
    // | ABSTRACT        |
    // +-----------------+

    public enum Type {
        UNKNOWN(-1),
        EXPAND(0),
        RESIZE(1),
        INTERSTITIAL(2),
        VIDEO(3);


        private int value;

        private Type(int value){
            this.value = value;
        }

        /**
         * Any integer other than 0 to 3 maps to UNKNOWN, so 7 gives UNKNOWN, and UNKNOWN's own
         * value of -1 also maps back to UNKNOWN.
         */
        public static Type parseType(int typeInt){
            switch (typeInt){
                case 0 : return EXPAND;
                case 1 : return RESIZE;
                case 2 : return INTERSTITIAL;
                case 3 : return VIDEO;
                default: return UNKNOWN;
            }
        }

        public int getValue(){
            return value;
        }
    }

    /**
     * Called when the container finishes; a null errorMessage means a normal finish.
     */
    public abstract void resetView(String errorMessage);
    public abstract ActivityContainer getCoreContainer();

    public String getUniqueId() {
        return uniqueId;
    }
}
