/*
 * Reads an ad's resize request and passes it to the listener's onResize. The request carries
 * width, height, x and y offsets, a close-button position and an off-screen flag. getClosePosition
 * maps the position text to a ClosePositionRules value and throws AdParameterException for
 * anything it does not recognise, which execute reports like any other bad parameter.
 */
package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.builders.MraidCommandBuilder;
import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.network.exceptions.AdParameterException;
import com.ixridor.sdk.utils.StringUtils;

import java.util.Map;

public class MraidCommandResize extends MraidBaseCommand {

    public MraidCommandResize(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        // These defaults never reach onResize, because any read failure returns before the call.
        int width = 0;
        int height = 0;
        int offsetX = 0;
        int offsetY = 0;
        boolean allowOffScreen = true;
        ClosePositionRules closePos = ClosePositionRules.TOP_RIGHT;

        // All values are read in one try block, so the first bad or missing parameter skips the
        // rest and the resize, and is reported to the ad as an error event.
        try {
            width = getIntFromParamsForKey("width");
            height = getIntFromParamsForKey("height");
            offsetX = getIntFromParamsForKey("offsetX");
            offsetY = getIntFromParamsForKey("offsetY");
            String tempClosePos = getStringFromParamsForKey("customClosePosition");
            closePos = getClosePosition(tempClosePos);
            allowOffScreen = getBooleanFromParamsForKey("allowOffscreen");
        } catch (AdParameterException e) {
            webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.RESIZE, e.getMessage());
            return;
        }
        // This runs only when every parameter was read.
        webView.getMraidListener().onResize(width, height, offsetX, offsetY, closePos, allowOffScreen);
    }

    /**
     * Matching is exact and case-sensitive, so "Top-Left" or "top_left" throws. An empty value
     * throws too.
     */
    private ClosePositionRules getClosePosition(String value) throws AdParameterException {

        if (StringUtils.isEmpty(value)) {
            throw new AdParameterException("Close position empty");
        }
        if (value.equals("top-left")) {
            return ClosePositionRules.TOP_LEFT;
        } else if (value.equals("top-right")){
            return ClosePositionRules.TOP_RIGHT;
        } else if (value.equals("center")) {
            return ClosePositionRules.CENTER;
        } else if (value.equals("bottom-left")) {
            return ClosePositionRules.BOTTOM_LEFT;
        } else if (value.equals("bottom-right")) {
            return ClosePositionRules.BOTTOM_RIGHT;
        } else if (value.equals("top-center")) {
            return ClosePositionRules.TOP_CENTER;
        } else if (value.equals("bottom-center")) {
            return ClosePositionRules.BOTTOM_CENTER;
        }
        throw new AdParameterException("Invalid close position: " + value);
    }
}
