/*
 * Holds a single process-wide debug flag that other SDK code reads and writes statically.
 */
package com.ixridor.sdk;

public class GeneralSettings {

    private static boolean debugMode;

    public static boolean isDebugModeEnabled() {
        return debugMode;
    }

    public static void setDebugModeEnabled(boolean debugMode) {
        GeneralSettings.debugMode = debugMode;
    }
}
