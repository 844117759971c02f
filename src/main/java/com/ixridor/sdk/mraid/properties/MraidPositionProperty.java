/*
 * Holds a pixel position and size for one of two MRAID keys and writes them as an object-literal
 * member for the ad.
 */
package com.ixridor.sdk.mraid.properties;

import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.utils.Utils;

/**
 * The ad's default or current position and size, given in pixels and written in dp.
 */
public class MraidPositionProperty extends MraidBaseProperty {

    /**
     * Each constant carries the MRAID property name that getKey returns.
     */
    public enum PositionType {
        DEFAULT_POSITION("defaultPosition"), CURRENT_POSITION("currentPosition");

        private final String key;

        PositionType(String key) {
            this.key = key;
        }
    }

    private final PositionType type;
    private final Point position;
    private final Dimen size;

    private MraidPositionProperty(PositionType type, Point position, Dimen size) {
        this.type = type;
        this.position = position;
        this.size = size;
    }

    /**
     * Returns null instead of an object when either part is missing; getRequestPropertiesToString
     * skips null entries, so a missing position is left out of the joined output.
     */
    public static MraidPositionProperty createWithPositionAndDimen(PositionType type, Point position, Dimen size) {
        if (position == null || size == null) {
            return null;
        }
        return new MraidPositionProperty(type, position, size);
    }

    @Override
    public String getKey() {
        return type.key;
    }

    @Override
    public String toGet() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        // Keys are unquoted, as in currentPosition:{x:..,y:..,width:..,height:..}; each value is
        // converted on every call, so the stored Point and Dimen stay in pixels.
        return getKey() + ":{x:" + Utils.pxToDp(position.x) + ",y:" + Utils.pxToDp(position.y)
                + ",width:" + Utils.pxToDp(size.width) + ",height:" + Utils.pxToDp(size.height) + "}";
    }
}
