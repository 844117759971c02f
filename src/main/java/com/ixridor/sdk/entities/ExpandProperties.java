package com.ixridor.sdk.entities;

import java.io.Serializable;

/**
 * This class represents the properties used for expanding an ad.
 */
public class ExpandProperties extends BaseExpansionProperties implements Serializable {

    /**
     * Boolean value which defines the flag for setting the close button visibility status.
     */
    private boolean useCustomClose;

    /**
     * Boolean flag that indicates whether modal expanding should be used or not.
     */
    private boolean isModal;

    /**
     * Creates expand properties with the given size and flags.
     */
    public static ExpandProperties createExpandProperties(int width, int height, boolean useCustomClose, boolean isModal) {
        // Width and height are in dp; the base class converts them to pixels.
        return new ExpandProperties(width, height, useCustomClose, isModal);
    }

    private ExpandProperties(int width, int height, boolean useCustomClose, boolean isModal) {
        super(width, height);
        this.useCustomClose = useCustomClose;
        this.isModal = isModal;
    }

    /**
     * Leaves isModal false.
     */
    public static ExpandProperties createExpandProperties(int width, int height, boolean useCustomClose) {
        return new ExpandProperties(width, height, useCustomClose);
    }

    private ExpandProperties(int width, int height, boolean useCustomClose) {
        super(width, height);
        this.useCustomClose = useCustomClose;
    }

    /**
     * Checks if two ExpandProperties objects are equal by their properties values.
     *
     * @param obj ExpandProperties object to be checked against this object.
     * @return True if objects are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // Compares both the pixel and the dp sizes along with the two flags. An object of any
        // other type falls back to Object identity.
        if (obj instanceof ExpandProperties) {
            final ExpandProperties properties = (ExpandProperties) obj;
            if (useCustomClose != properties.useCustomClose) {
                return false;
            }
            if (isModal != properties.isModal()) {
                return false;
            }
            if (getWidth() != properties.getWidth()) {
                return false;
            }
            if (getHeight() != properties.getHeight()) {
                return false;
            }
            if (getWidthDp() != properties.getWidthDp()) {
                return false;
            }
            return getHeightDp() == properties.getHeightDp();
        }
        return super.equals(obj);
    }

    public boolean isModal() {
        return isModal;
    }

    /**
     * The base constructor calls this method, so the clamp applies to the initial size as well.
     * Any negative pixel height, for example -5, is stored as -1.
     */
    @Override
    public void setHeight(int height) {
        super.setHeight(height);
        if (getHeight() < 0) {
            super.setHeight(-1);
        }
    }

    /**
     * Same clamp as setHeight: a negative pixel width is stored as -1.
     */
    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        if (getWidth() < 0) {
            super.setWidth(-1);
        }
    }

    public void setUseCustomClose(boolean value) {
        useCustomClose = value;
    }

    public boolean useCustomClose() {
        return useCustomClose;
    }
}
