/*
 * Holds a mutable width and height in dp and converts them to pixels for a given context, to a
 * Dimen, or to text.
 */
package com.ixridor.sdk.utils;

import android.content.Context;

import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.utils.CoreUtils;

import java.io.Serializable;

/**
 * An ad size in dp; -1 marks a dimension that is not defined.
 */
public class AdSize implements Serializable {

    public enum LayoutType {
        WIDTH, HEIGHT
    }

    private int width;
    private int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Uses the density of the given context, not the shared BaseCoreContainer.deviceDensity that
     * Utils.dpToPx reads.
     */
    public int getWidthInPx(Context context) {
        return CoreUtils.dpToPx(width, context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPx(Context context) {
        return CoreUtils.dpToPx(height, context.getResources().getDisplayMetrics().density);
    }

    /**
     * The same size as a Dimen, in dp.
     */
    public Dimen toDimen() {
        // The values pass through unconverted, still in dp, unlike Utils.createDefaultDimen, which
        // returns pixels.
        return new Dimen(width, height);
    }

    @Override
    public String toString() {
        // For example, 320 by 50 gives "320x50", and an undefined width gives "-1x50".
        return width + "x" + height;
    }
}
