package com.ixridor.sdk.builders;

import android.os.Bundle;

import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.exceptions.AdParameterException;

/**
 * Builds the extras of an expand activity. The INPUT_ values (screen size, status bar height and
 * the size the ad asks for, all in pixels) are what the size is calculated from; the OUTPUT_ values
 * are what the activity reads.
 * <p>
 * The expanded size is the asked size where it fits the screen; an unset (-1 or 0) or too large
 * side takes the screen's. The status bar stays visible when the expanded height fits below it.
 */
public class ExpandCalculator {

    public static final String INPUT_STATUS_BAR_HEIGHT = "INPUT_STATUS_BAR_HEIGHT";
    public static final String INPUT_SCREEN_SIZE = "INPUT_SCREEN_SIZE";
    public static final String INPUT_RESIZE_DIMEN = "INPUT_RESIZE_DIMEN";
    public static final String OUTPUT_SIZE = "OUTPUT_SIZE";
    public static final String OUTPUT_STATUS_BAR_VISIBILITY = "OUTPUT_STATUS_BAR_VISIBILITY";

    private final Bundle bundle = new Bundle();

    private ExpandCalculator() {
    }

    public static ExpandCalculator start() {
        return new ExpandCalculator();
    }

    public ExpandCalculator addInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public ExpandCalculator addViewCoords(String key, ViewCoords coords) {
        bundle.putSerializable(key, coords);
        return this;
    }

    public ExpandCalculator addDimen(String key, Dimen dimen) {
        bundle.putSerializable(key, dimen);
        return this;
    }

    private Dimen getDimen(String key) throws AdParameterException {
        Dimen dimen = (Dimen) bundle.getSerializable(key);
        if (dimen == null) {
            throw new AdParameterException("Missing expand parameter " + key);
        }
        return dimen;
    }

    public ExpandCalculator calculateAndAddSize() throws AdParameterException {
        Dimen screen = getDimen(INPUT_SCREEN_SIZE);
        Dimen asked = getDimen(INPUT_RESIZE_DIMEN);
        int width = asked.width > 0 && asked.width <= screen.width ? asked.width : screen.width;
        int height = asked.height > 0 && asked.height <= screen.height ? asked.height : screen.height;
        bundle.putSerializable(OUTPUT_SIZE, new Dimen(width, height));
        return this;
    }

    public ExpandCalculator calculateStatusBarVisibility() throws AdParameterException {
        Dimen screen = getDimen(INPUT_SCREEN_SIZE);
        Dimen statusBar = getDimen(INPUT_STATUS_BAR_HEIGHT);
        Dimen size = getDimen(OUTPUT_SIZE);
        bundle.putBoolean(OUTPUT_STATUS_BAR_VISIBILITY, size.height <= screen.height - statusBar.height);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
