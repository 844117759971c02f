package com.ixridor.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by an ad activity while it is resumed, on com.ixridor.app.GENERAL_ACTIVITY_RECEIVER.
 * An ordered broadcast on that action asks which ad activity is on screen: the receiver answers
 * with the unique id of its activity. A broadcast that names another id is left unanswered.
 */
public class GeneralActivityReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.ixridor.app.GENERAL_ACTIVITY_RECEIVER";
    public static final String EXTRA_UNIQUE_ID = "RECEIVER_UNIQUE_ID";

    public interface GeneralActivityBCListener {
        String getUniqueId();
    }

    private final GeneralActivityBCListener listener;

    public GeneralActivityReceiver(GeneralActivityBCListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String uniqueId = listener.getUniqueId();
        String asked = intent.getStringExtra(EXTRA_UNIQUE_ID);
        if (asked != null && !asked.equals(uniqueId)) {
            return;
        }
        if (isOrderedBroadcast()) {
            setResultData(uniqueId);
        }
    }
}
