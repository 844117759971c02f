/*
 * Wraps one percentage for the MRAID viewablePercentage key, written as key=value or as an
 * unquoted key:value member.
 */
package com.ixridor.sdk.mraid.properties;

import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;

/**
 * The share of the ad that is on screen, 0 to 100.
 */
public class MraidViewablePercentageProperty extends MraidBaseProperty {
    private final int viewablePercentage;

    private MraidViewablePercentageProperty(int viewablePercentage) {
        this.viewablePercentage = viewablePercentage;
    }

    /**
     * Stores the value as given and nothing clamps it, so 42 gives viewablePercentage=42 from
     * toGet and viewablePercentage:42 from toJson.
     */
    public static MraidViewablePercentageProperty createWithViewablePercentage(int viewablePercentage) {
        return new MraidViewablePercentageProperty(viewablePercentage);
    }

    @Override
    public String getKey() {
        return "viewablePercentage";
    }

    @Override
    public String toGet() {
        return getKey() + "=" + viewablePercentage;
    }

    @Override
    public String toJson() {
        return getKey() + ":" + viewablePercentage;
    }
}
