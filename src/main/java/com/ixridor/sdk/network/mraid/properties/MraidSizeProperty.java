/*
 * Converts a pixel Dimen to dp once, at creation, using the display density of the given context,
 * then writes the stored dp numbers under maxSize, screenSize or size.
 */
package com.ixridor.sdk.network.mraid.properties;

import android.content.Context;

import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.utils.CoreUtils;

/**
 * An MRAID size (maxSize, screenSize or size) given in pixels and written in dp.
 */
public class MraidSizeProperty extends MraidBaseProperty {

    /**
     * Each constant carries the MRAID name that getKey returns.
     */
    public enum SizeType {
        MAX_SIZE("maxSize"), SCREEN_SIZE("screenSize"), SIZE("size");

        private final String key;

        SizeType(String key) {
            this.key = key;
        }
    }

    private final SizeType type;
    private final int width;
    private final int height;

    MraidSizeProperty(SizeType type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public static MraidSizeProperty createWithDimen(Context context, SizeType type, Dimen dimen) {
        // Both sides of dimen are read here, so it must be non-null.
        float density = context.getResources().getDisplayMetrics().density;
        return new MraidSizeProperty(type, CoreUtils.pxToDp(dimen.width, density), CoreUtils.pxToDp(dimen.height, density));
    }

    @Override
    public String getKey() {
        return type.key;
    }

    @Override
    public String toGet() {
        return getKey() + "=" + width + "x" + height;
    }

    @Override
    public String toJson() {
        // Keys are unquoted: with 320 and 50 stored, this gives size:{width:320,height:50}, and
        // toGet gives size=320x50.
        return getKey() + ":{width:" + width + ",height:" + height + "}";
    }
}
