/*
 * Runs one lookup at a time on its own thread: execute() ignores calls while a lookup is pending.
 * The flag is cleared on the main thread just before the listener runs, so the listener may call
 * execute() again. Any exception or linkage error during the lookup, such as a missing library
 * class, leaves the result null.
 */
package com.ixridor.sdk.network.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ixridor.sdk.network.mraid.properties.MraidDeviceIdProperty;
import com.ixridor.sdk.utils.LogUtils;

/**
 * Reads the device's advertising id (Google Play services) off the main thread and hands it to the
 * listener on the main thread; null when the device has none to give.
 */
public class AdvertisingIdTask {

    public interface Listener {
        void onFinish(MraidDeviceIdProperty deviceId);
    }

    private final Context context;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is set on the calling thread and cleared on the main thread.
     */
    private volatile boolean running = false;

    public AdvertisingIdTask(Context context, Listener listener) {
        // The application context is kept instead of the given one, so the task never holds the
        // caller's context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void execute() {
        if (running) {
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MraidDeviceIdProperty deviceId = null;
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    deviceId = MraidDeviceIdProperty.createWithAdvertisingId(info.getId(), info.isLimitAdTrackingEnabled());
                } catch (Exception | LinkageError e) {
                    LogUtils.w("No advertising id: " + e.getMessage());
                }
                final MraidDeviceIdProperty result = deviceId;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        running = false;
                        if (listener != null) {
                            listener.onFinish(result);
                        }
                    }
                });
            }
        }, "AdvertisingIdTask").start();
    }

    public boolean isRunning() {
        return running;
    }
}
