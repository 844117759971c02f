package com.ixridor.sdk.builders;

import android.net.Uri;

import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.mraid.commands.MraidBaseCommand;
import com.ixridor.sdk.mraid.commands.MraidCommandClose;
import com.ixridor.sdk.mraid.commands.MraidCommandCreateCalendar;
import com.ixridor.sdk.mraid.commands.MraidCommandExpand;
import com.ixridor.sdk.mraid.commands.MraidCommandGetScreenshot;
import com.ixridor.sdk.mraid.commands.MraidCommandResize;
import com.ixridor.sdk.mraid.commands.MraidCommandStorePicture;
import com.ixridor.sdk.mraid.commands.MraidCommandUnsupported;

import java.util.HashMap;
import java.util.Map;

/**
 * MRAID commands of an ad. The ad's script calls reach the SDK as mraid://command?name=value...
 * navigations of its page; build() turns one into the command that carries it out, and the
 * command names are also named in the error events sent back to the ad.
 */
public class MraidCommandBuilder {

    public static final String MRAID_SCHEME = "mraid";

    public enum MraidJavascriptCommand {
        GET_SCREENSHOT("getScreenshot"),
        STORE_PICTURE("storePicture"),
        RESIZE("resize"),
        CALENDAR_EVENT("createCalendarEvent"),
        EXPAND("expand"),
        CLOSE("close");

        private final String command;

        MraidJavascriptCommand(String command) {
            this.command = command;
        }

        @Override
        public String toString() {
            return command;
        }
    }

    public static boolean isMraidCommand(String url) {
        return url != null && url.startsWith(MRAID_SCHEME + "://");
    }

    /**
     * The command of an mraid:// url; a command the SDK does not carry out is unsupported.
     */
    public static MraidBaseCommand build(String url, AdWebView webView) {
        Uri uri = Uri.parse(url);
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String command = uri.getHost() == null ? "" : uri.getHost();
        if (command.equals(MraidJavascriptCommand.EXPAND.toString())) {
            return new MraidCommandExpand(params, webView);
        } else if (command.equals(MraidJavascriptCommand.CLOSE.toString())) {
            return new MraidCommandClose(params, webView);
        } else if (command.equals(MraidJavascriptCommand.RESIZE.toString())) {
            return new MraidCommandResize(params, webView);
        } else if (command.equals(MraidJavascriptCommand.CALENDAR_EVENT.toString())) {
            return new MraidCommandCreateCalendar(params, webView);
        } else if (command.equals(MraidJavascriptCommand.GET_SCREENSHOT.toString())) {
            return new MraidCommandGetScreenshot(params, webView);
        } else if (command.equals(MraidJavascriptCommand.STORE_PICTURE.toString())) {
            return new MraidCommandStorePicture(params, webView);
        }
        return new MraidCommandUnsupported(params, webView);
    }
}
