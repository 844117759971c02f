package com.ixridor.sdk.builders;

/**
 * MRAID commands named in the error events sent back to the ad.
 */
public class MraidCommandBuilder {

    public enum MraidJavascriptCommand {
        GET_SCREENSHOT("getScreenshot"),
        STORE_PICTURE("storePicture"),
        RESIZE("resize"),
        CALENDAR_EVENT("createCalendarEvent");

        private final String command;

        MraidJavascriptCommand(String command) {
            this.command = command;
        }

        @Override
        public String toString() {
            return command;
        }
    }
}
