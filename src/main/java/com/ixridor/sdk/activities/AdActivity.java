/*
 * Shows a full-screen ad window whose content and behaviour come from a controller chosen by the
 * CONTROLLER_TYPE extra. The static startActivity builds the launch intent through an
 * ActivityCreationInterface, stores the controller type in it, and refuses to launch while another
 * instance is resumed. onCreate maps that type to an expand, interstitial or video controller,
 * sets window flags, and installs the controller's view. Lifecycle, configuration and back-press
 * events are then passed on to the controller, which uses a listener to broadcast intents or close
 * the activity.
 */
package com.ixridor.sdk.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixridor.sdk.activities.controllers.BaseActivityController;
import com.ixridor.sdk.activities.controllers.ExpandActivityController;
import com.ixridor.sdk.activities.controllers.InterstitialActivityController;
import com.ixridor.sdk.activities.controllers.InterstitialVideoActivityController;
import com.ixridor.sdk.utils.LogUtils;

public class AdActivity extends Activity {

    // extra later used to get passed in controller data, used for choosing the controller
    public static final String CONTROLLER_TYPE = "CONTROLLER_TYPE";

    /**
     * Shared by all instances: it is true between onResume and onPause, and startActivity checks
     * it to refuse a second launch while an ad is on screen.
     */
    public static boolean VISIBLE = false;

    private BaseActivityController activityController;


    /**
     * Lets controllers send broadcasts through this activity and close it; overriding the
     * transition with zeros removes the closing animation.
     */
    private BaseActivityController.ControllerListener controllerListener = new BaseActivityController.ControllerListener() {

        @Override
        public void sendControllerBroadcast(Intent broadcast) {

            sendBroadcast(broadcast);
        }

        @Override
        public void finishActivity() {

            finish();
            overridePendingTransition(0, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams
                .FLAG_HARDWARE_ACCELERATED);

        // get the data bundle which is supposed to store some data parameters used by controller creator
        Bundle extras = getIntent().getExtras();

        // A missing extra falls back to UNKNOWN's value, which reaches the default branch and
        // leaves the controller null. Extras must be non-null here; startActivity always adds
        // CONTROLLER_TYPE, so intents built there carry a bundle.
        BaseActivityController.Type type = BaseActivityController.Type.parseType(extras.getInt(CONTROLLER_TYPE,
                BaseActivityController.Type.UNKNOWN.getValue()));

        // requesting full screen without action bar almost for all types
        switch (type) {

            case EXPAND:

                Bundle webExtras = (Bundle) extras.get("WEB_EXTRA");

                // The expand case reads a nested bundle under WEB_EXTRA and hides the title and
                // status bar only when its OUTPUT_STATUS_BAR_VISIBILITY flag is false;
                // requestWindowFeature must run before setContentView, so all window setup happens
                // here first.
                if (!webExtras.getBoolean("OUTPUT_STATUS_BAR_VISIBILITY")) {

                    //hide status bar unless it is requested to stay visible
                    //noinspection deprecation
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                activityController = new ExpandActivityController(this, extras, controllerListener);
                break;

            case INTERSTITIAL:

                //noinspection deprecation
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                activityController = new InterstitialActivityController(this, extras, controllerListener);

                break;

            case VIDEO:

                //noinspection deprecation
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                activityController = new InterstitialVideoActivityController(this, extras, controllerListener);

                break;

            case UNKNOWN:
            default:
                break;

        }

        // Reached for an unknown type: the error is logged, the activity closes, and the return
        // stops setContentView from running without a controller.
        if (activityController == null) {

            LogUtils.e("Error showing new window, problems initializing activity controller.");
            finish();
            return;
        }

        // setting up the controllable view
        try {
            setContentView(activityController.getInitializedView());
        } catch (IllegalArgumentException e) {

            LogUtils.e(e.getMessage(), e);

            // If building the view throws IllegalArgumentException, no content view is set and the
            // controller is reset with the error text.
            activityController.resetView("Error creating an AdActivity controller: " + e.getMessage());
        }
    }

    @Override
    protected void onResume() {

        VISIBLE = true;
        activityController.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {

        VISIBLE = false;
        activityController.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    public static void startActivity(Context context, BaseActivityController.ActivityCreationInterface creationInterface) {

        // Only one ad window at a time: while an instance is resumed, a new launch is dropped with
        // a warning.
        if (VISIBLE) {

            LogUtils.w("Ad already being displayed.");
            return;
        }

        if (creationInterface == null) {

            return;
        }

        Intent intent = creationInterface.fillIntentData(new Intent(context, AdActivity.class));
        // The creation interface fills in its own extras and can cancel the launch by returning
        // null.
        if (intent == null) {
            return;
        }
        intent.putExtra(CONTROLLER_TYPE, creationInterface.getControllerType().getValue());
        // Needed because the caller's context may not be an Activity, and starting an activity
        // from any other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            LogUtils.e("AdActivity must be declared in AndroidManifest.xml", e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Passed on so the controller can react to the new configuration.
        activityController.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {

        // The null check covers the path where onCreate finished early without creating a
        // controller.
        if (activityController != null) {
            activityController.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // After the default back handling, the controller is reset with no error message.
        activityController.resetView(null);
    }

    /**
     * indicates whether the activity is currently resumed (set in {@link #onResume()},
     * reset in {@link #onPause()}).
     */
    public static boolean isVisible() {

        return VISIBLE;
    }
}
