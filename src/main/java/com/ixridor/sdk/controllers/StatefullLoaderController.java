/*
 * Gates ad loading on a lifecycle state. load() only runs the real or debug load after onResume()
 * has marked the controller RESUMED, and onPause() stops further loads. The state is serialized
 * with the controller, but the context is transient and must be restored with setContext, because
 * onResume passes it to reloadAdvertisingId.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import com.ixridor.sdk.utils.StringUtils;

import java.io.Serializable;

public abstract class StatefullLoaderController extends AbsLoaderController implements Serializable {
    WorldState worldState = WorldState.UNINITIALIZED;
    protected transient Context context;

    protected StatefullLoaderController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void load() {
        // Set before the state check, so the request is recorded even when nothing loads now.
        inLoad = true;
        // load only when resumed
        if (worldState == WorldState.RESUMED) {
            // Debug mode or a non-empty adTag goes straight to onDebugLoad; otherwise onLoad waits
            // until a device id is known or marked ready.
            if (!debug && StringUtils.isEmpty(adTag)) {
                // load once the device id is available
                if (deviceId != null || isDeviceIdReady) {
                    onLoad();
                }
            } else {
                onDebugLoad();
            }
        }
    }

    public void onResume() {
        // re-request for advertising id
        reloadAdvertisingId(context);

        // update world state
        worldState = WorldState.RESUMED;
    }

    public void onPause() {
        // update world state
        worldState = WorldState.PAUSED;
    }

    public WorldState getWorldState() {
        return worldState;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // current world state
    public enum WorldState {
        UNINITIALIZED(-1),
        RESUMED(0),
        PAUSED(1);

        private int value;

        /**
         * Maps 0 to RESUMED and 1 to PAUSED; any other value, including -1, yields UNINITIALIZED.
         */
        public static WorldState parseType(int value) {
            switch (value) {
                case 0:
                    return WorldState.RESUMED;
                case 1:
                    return WorldState.PAUSED;
                default:
                    return WorldState.UNINITIALIZED;
            }
        }

        WorldState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
