/*
 * Builds and reads the broadcasts between an interstitial activity and its ad. A sender passes a
 * bundle from one of the command builders to create. onReceive checks the intent's id against the
 * listener's getUniqueId and then calls the method that matches the command type. Only an error
 * command carries extra data: its message. The keys and codes here must agree between the builders
 * and onReceive.
 */
package com.ixridor.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Carries an interstitial activity's events back to the ad that showed it (AdOverlay), as
 * broadcasts on com.ixridor.app.INTERSTITIAL_RECEIVER tagged with the ad's unique id: start,
 * finish, error, click and leaving the application. A broadcast for another id is ignored.
 */
public class InterstitialBCReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.ixridor.app.INTERSTITIAL_RECEIVER";
    private static final String EXTRA_UNIQUE_ID = "RECEIVER_UNIQUE_ID";
    private static final String EXTRA_COMMAND = "RECEIVER_COMMAND";
    private static final String COMMAND_TYPE = "COMMAND_TYPE";
    private static final String COMMAND_MESSAGE = "COMMAND_MESSAGE";

    /**
     * Codes stored under COMMAND_TYPE and matched one-to-one by the switch in onReceive.
     */
    private static final int START = 0;
    private static final int FINISH = 1;
    private static final int ERROR = 2;
    private static final int CLICK = 3;
    private static final int LEFT = 4;

    public interface Listener {
        void onInterstitialStart();

        void onInterstitialFinish();

        void onInterstitialError(String error);

        void onInterstitialClick();

        void onInterstitialLeft();

        /**
         * Each incoming intent's id is compared with this value; intents for other ads are
         * ignored.
         */
        String getUniqueId();
    }

    private final Listener listener;

    public InterstitialBCReceiver(Listener listener) {
        this.listener = listener;
    }

    public static Intent create(String uniqueId, Bundle command) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_UNIQUE_ID, uniqueId);
        intent.putExtra(EXTRA_COMMAND, command);
        return intent;
    }

    private static Bundle command(int type) {
        Bundle command = new Bundle();
        command.putInt(COMMAND_TYPE, type);
        return command;
    }

    public static Bundle commandStart() {
        return command(START);
    }

    public static Bundle commandFinish() {
        return command(FINISH);
    }

    /**
     * The message goes under COMMAND_MESSAGE. onReceive reads it only for ERROR, so a null message
     * reaches onInterstitialError as null.
     */
    public static Bundle commandError(String message) {
        Bundle command = command(ERROR);
        command.putString(COMMAND_MESSAGE, message);
        return command;
    }

    public static Bundle commandClick() {
        return command(CLICK);
    }

    public static Bundle commandLeft() {
        return command(LEFT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String uniqueId = intent.getStringExtra(EXTRA_UNIQUE_ID);
        Bundle command = intent.getBundleExtra(EXTRA_COMMAND);
        // A null listener, or a missing id or command, drops the broadcast without calling
        // anything.
        if (listener == null || command == null || uniqueId == null || !uniqueId.equals(listener.getUniqueId())) {
            return;
        }
        // A missing type reads as -1 and matches no case, as does any code outside the five
        // defined ones.
        switch (command.getInt(COMMAND_TYPE, -1)) {
            case START:
                listener.onInterstitialStart();
                break;
            case FINISH:
                listener.onInterstitialFinish();
                break;
            case ERROR:
                listener.onInterstitialError(command.getString(COMMAND_MESSAGE));
                break;
            case CLICK:
                listener.onInterstitialClick();
                break;
            case LEFT:
                listener.onInterstitialLeft();
                break;
        }
    }
}
