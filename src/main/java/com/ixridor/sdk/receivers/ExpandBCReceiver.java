/*
 * Builds and reads the broadcasts between an expand activity and its banner. A sender wraps a
 * bundle from one of the four command builders into an intent with create. Each receiver then
 * compares the intent's id with its listener's getUniqueId before calling the matching listener
 * method. The builders and onReceive share these key names and type codes, so any change must be
 * made on both sides.
 */
package com.ixridor.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixridor.sdk.network.entities.AdformEnum;

/**
 * Carries an expand activity's events back to the banner that expanded, as broadcasts on
 * com.ixridor.app.EXPAND_RECEIVER tagged with the banner's unique id: the expand started or
 * finished (with its one-part or two-part type), a click, and leaving the application. A broadcast
 * for another id is ignored.
 */
public class ExpandBCReceiver extends BroadcastReceiver {

    /**
     * ACTION is public so a receiver's intent filter can match the intents create builds; the
     * other keys stay inside this class.
     */
    public static final String ACTION = "com.ixridor.app.EXPAND_RECEIVER";
    private static final String EXTRA_UNIQUE_ID = "RECEIVER_UNIQUE_ID";
    private static final String EXTRA_COMMAND = "RECEIVER_COMMAND";
    private static final String COMMAND_TYPE = "COMMAND_TYPE";
    private static final String COMMAND_EXPAND_TYPE = "COMMAND_EXPAND_TYPE";

    /**
     * Codes stored under COMMAND_TYPE; onReceive switches on the same values, so a new code needs
     * both a builder and a case.
     */
    private static final int START = 0;
    private static final int FINISH = 1;
    private static final int CLICK = 3;
    private static final int LEFT = 4;

    public interface Listener {
        void onExpandStart(AdformEnum.ExpandType expandType);

        void onExpandFinish(AdformEnum.ExpandType expandType);

        void onExpandClick();

        void onExpandLeft();

        /**
         * Compared with the id in each incoming intent, so a banner gets only its own expand's
         * events even when several receivers listen on ACTION.
         */
        String getUniqueId();
    }

    private final Listener listener;

    public ExpandBCReceiver(Listener listener) {
        this.listener = listener;
    }

    public static Intent create(String uniqueId, Bundle command) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_UNIQUE_ID, uniqueId);
        intent.putExtra(EXTRA_COMMAND, command);
        return intent;
    }

    private static Bundle command(int type, AdformEnum.ExpandType expandType) {
        Bundle command = new Bundle();
        command.putInt(COMMAND_TYPE, type);
        command.putInt(COMMAND_EXPAND_TYPE, expandType.getValue());
        return command;
    }

    public static Bundle commandStart(AdformEnum.ExpandType expandType) {
        return command(START, expandType);
    }

    public static Bundle commandFinish(AdformEnum.ExpandType expandType) {
        return command(FINISH, expandType);
    }

    /**
     * Click and leave send UNDEFINED because their listener methods take no expand type.
     */
    public static Bundle commandClick() {
        return command(CLICK, AdformEnum.ExpandType.UNDEFINED);
    }

    public static Bundle commandLeft() {
        return command(LEFT, AdformEnum.ExpandType.UNDEFINED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String uniqueId = intent.getStringExtra(EXTRA_UNIQUE_ID);
        Bundle command = intent.getBundleExtra(EXTRA_COMMAND);
        // A null listener, or a missing id or command, drops the broadcast silently.
        if (listener == null || command == null || uniqueId == null || !uniqueId.equals(listener.getUniqueId())) {
            return;
        }
        AdformEnum.ExpandType expandType = AdformEnum.ExpandType.parseType(command.getInt(COMMAND_EXPAND_TYPE, -1));
        // A code that matches none of the cases, including -1 when the key is absent, calls no
        // listener method.
        switch (command.getInt(COMMAND_TYPE, -1)) {
            case START:
                listener.onExpandStart(expandType);
                break;
            case FINISH:
                listener.onExpandFinish(expandType);
                break;
            case CLICK:
                listener.onExpandClick();
                break;
            case LEFT:
                listener.onExpandLeft();
                break;
        }
    }
}
