/*
 * Holds a layout size both in dp and in pixels, with the pixel values derived from the dp values
 * when the object is built; subclasses add their own expansion settings and are serialized along
 * with it.
 */
package com.ixridor.sdk.entities;

import com.ixridor.sdk.utils.Utils;

import java.io.Serializable;

public abstract class BaseExpansionProperties implements Serializable {
    /**
     * The size of the layout in pixels and in dp.
     * Setter & Getter methods available.
     */
    protected int width, height, widthInDp, heightInDp;

    protected BaseExpansionProperties(int widthInDp, int heightInDp) {
        this.widthInDp = widthInDp;
        this.heightInDp = heightInDp;

        // Pixel sizes go through the overridable setters, so a subclass override, such as one that
        // clamps negatives, runs here before the subclass constructor body.
        this.setWidth(Utils.dpToPx(this.widthInDp));
        this.setHeight(Utils.dpToPx(this.heightInDp));
    }

    @Override
    public String toString() {
        return "BaseExpansionProperties{" +
                "width=" + width +
                ", height=" + height +
                ", widthInDp=" + widthInDp +
                ", heightInDp=" + heightInDp +
                '}';
    }

    public int getHeight() {
        return height;
    }

    public int getHeightDp() {
        return heightInDp;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getWidthDp() {
        return widthInDp;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
