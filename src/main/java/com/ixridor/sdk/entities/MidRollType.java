/*
 * Maps mid-roll schedule kinds to a numeric code and a string name, and looks a kind up by either
 * one.
 */
package com.ixridor.sdk.entities;

public enum MidRollType {
    EVERY_X_SECONDS(1, "EveryXSeconds"),
    FIXED(2, "FixedTimeInSeconds"),
    PERCENTAGE(3, "FixedTimeInPercentage"),
    EVERY_X_CUE_POINTS(4, "EveryXCuePoints"),
    CUE_POINT(5, "FixedCuePoints");

    private final int value;

    private final String type;

    MidRollType(int enumValue, String type) {
        this.value = enumValue;
        this.type = type;
    }

    /**
     * Matches the code against each constant's value, e.g. 3 gives PERCENTAGE; a code outside 1 to
     * 5 returns null, so callers must handle null.
     */
    public static MidRollType parse(int pos) {
        if (pos == FIXED.value) {
            return FIXED;
        } else if (pos == EVERY_X_SECONDS.value) {
            return EVERY_X_SECONDS;
        } else if (pos == PERCENTAGE.value) {
            return PERCENTAGE;
        } else if (pos == CUE_POINT.value) {
            return CUE_POINT;
        } else if (pos == EVERY_X_CUE_POINTS.value) {
            return EVERY_X_CUE_POINTS;
        }

        return null;
    }

    /**
     * Matches by exact, case-sensitive name, e.g. "FixedCuePoints" gives CUE_POINT; pos must not
     * be null because equals is called on it, and an unknown name returns null.
     */
    public static MidRollType parse(String pos) {
        if (pos.equals(FIXED.type)) {
            return FIXED;
        } else if (pos.equals(EVERY_X_SECONDS.type)) {
            return EVERY_X_SECONDS;
        } else if (pos.equals(PERCENTAGE.type)) {
            return PERCENTAGE;
        } else if (pos.equals(CUE_POINT.type)) {
            return CUE_POINT;
        } else if (pos.equals(EVERY_X_CUE_POINTS.type)) {
            return EVERY_X_CUE_POINTS;
        }

        return null;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return this.value;
    }
}
