package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.network.entities.Dimen;

/**
 * The size of the placement in a request, "WxH" in dp: size=320x50 in a url, "size":"320x50" in a
 * JSON body.
 */
public class MraidPlacementProperty extends MraidBaseProperty {

    private final int width;
    private final int height;

    private MraidPlacementProperty(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static MraidPlacementProperty createWithSize(int width, int height) {
        return new MraidPlacementProperty(width, height);
    }

    public static MraidPlacementProperty createWithDimension(Dimen dimen) {
        return new MraidPlacementProperty(dimen.width, dimen.height);
    }

    @Override
    public String getKey() {
        return "size";
    }

    @Override
    public String toGet() {
        return getKey() + "=" + width + "x" + height;
    }

    @Override
    public String toJson() {
        return "\"" + getKey() + "\":\"" + width + "x" + height + "\"";
    }
}
