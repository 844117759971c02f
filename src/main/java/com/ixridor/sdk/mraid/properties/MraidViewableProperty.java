/*
 * Wraps one flag for the MRAID viewable key, written in the same two forms as the other MRAID
 * properties.
 */
package com.ixridor.sdk.mraid.properties;

import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;

/**
 * Whether the ad is on screen.
 */
public class MraidViewableProperty extends MraidBaseProperty {
    private final boolean viewable;

    private MraidViewableProperty(boolean viewable) {
        this.viewable = viewable;
    }

    public static MraidViewableProperty createWithViewable(boolean viewable) {
        return new MraidViewableProperty(viewable);
    }

    @Override
    public String getKey() {
        return "viewable";
    }

    @Override
    public String toGet() {
        // Java writes the boolean as true or false, so this gives viewable=true and toJson gives
        // viewable:false.
        return getKey() + "=" + viewable;
    }

    @Override
    public String toJson() {
        return getKey() + ":" + viewable;
    }
}
