package com.ixridor.sdk.entities;

import com.ixridor.sdk.utils.Utils;

import java.io.Serializable;

/**
 * Width, height and offsets are given in dp, and pixel values are derived once at construction.
 * After that the dp and pixel fields are independent. For example setOffsetXInDp does not update
 * offsetX.
 */
public class ResizeProperties extends BaseExpansionProperties implements Serializable {

    /**
     * Indicates whether the resized ad may go off-screen.
     * Setter & Getter methods available.
     */
    private boolean allowOfScreen;

    /**
     * The X and Y offset of the resized ad, in pixels and in dp.
     * Setter & Getter methods available.
     */
    private int offsetX;
    private int offsetY;
    private int offsetXInDp;
    private int offsetYInDp;

    /**
     * Defines where the close button is positioned, possible values are listed in
     * {@link ClosePositionRules}.
     * Setter & Getter methods available.
     */
    private ClosePositionRules closePositionRules;

    /**
     * Width and height are dp values, converted to pixels by the base class.
     */
    public ResizeProperties(int width, int height, int offsetXInDp, int offsetYInDp,
            ClosePositionRules closePositionRules, boolean allowOfScreen) {

        super(width, height);

        //set the values
        this.offsetXInDp = offsetXInDp;
        this.offsetYInDp = offsetYInDp;
        this.closePositionRules = closePositionRules;
        this.allowOfScreen = allowOfScreen;

        // Pixel offsets are derived here only, unlike the setters, which store values as given and
        // apply no clamping.
        setOffsetX(Utils.dpToPx(offsetXInDp));
        setOffsetY(Utils.dpToPx(offsetYInDp));
    }

    /**
     * Getter method for the close position rules.
     */
    public ClosePositionRules getClosePositionRules() {
        return closePositionRules;
    }

    /**
     * Getter method for the offset.
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Getter method for the offset.
     */
    public int getOffsetXInDp() {
        return offsetXInDp;
    }

    /**
     * Getter method for the offset.
     */
    public int getOffsetY() {
        return offsetY;
    }

    /**
     * Getter method for the offset.
     */
    public int getOffsetYInDp() {
        return offsetYInDp;
    }


    /**
     * Determines if resized ad is allowed to go offscreen.
     */
    public boolean isAllowOfScreen() {
        return allowOfScreen;
    }

    public void setAllowOfScreen(boolean allowOfScreen) {
        this.allowOfScreen = allowOfScreen;
    }

    public void setClosePositionRules(ClosePositionRules closePositionRules) {
        this.closePositionRules = closePositionRules;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetXInDp(int offsetXInDp) {
        this.offsetXInDp = offsetXInDp;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetYInDp(int offsetYInDp) {
        this.offsetYInDp = offsetYInDp;
    }
}
