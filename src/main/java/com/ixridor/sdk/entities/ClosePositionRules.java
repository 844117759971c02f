package com.ixridor.sdk.entities;

import android.widget.RelativeLayout;

/**
 * Each constant holds the two RelativeLayout rule verbs used to place the close button. CENTER
 * combines horizontal and vertical centring rather than using a parent-alignment rule.
 */
public enum ClosePositionRules {
    /**
     * The close button will be positioned at top left corner of the expandable view.
     */
    TOP_LEFT(RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_LEFT),
    /**
     * The close button will be positioned at top center position of the expandable view.
     */
    TOP_CENTER(RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.CENTER_HORIZONTAL),
    /**
     * The close button will be positioned at top right corner of the expandable view.
     */
    TOP_RIGHT(RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_RIGHT),
    /**
     * The close button will be positioned at center position of the expandable view.
     */
    CENTER(RelativeLayout.CENTER_HORIZONTAL,
            RelativeLayout.CENTER_VERTICAL),
    /**
     * The close button will be positioned at bottom left corner of the expandable view.
     */
    BOTTOM_LEFT(RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_LEFT),
    /**
     * The close button will be positioned at bottom center position of the expandable view.
     */
    BOTTOM_CENTER(RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.CENTER_HORIZONTAL),
    /**
     * The close button will be positioned at bottom right corner of the expandable view.
     */
    BOTTOM_RIGHT(RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_RIGHT);

    /**
     * All instances of a constant share one array, and getRules returns it directly, so writing
     * into the returned array changes the constant for every caller.
     */
    private final int[] rules;

    ClosePositionRules(int... rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        return "ClosePositionRules{" +
                "rules=" + rules +
                '}';
    }

    /**
     * Getter method for the close position array of rules.
     */
    public int[] getRules() {
        return rules;
    }
}
