package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.network.exceptions.AdParameterException;

import java.util.Map;

/**
 * mraid.expand([url]) with the ad's expand properties (width and height in dp, useCustomClose):
 * without a url the banner's own page expands (one-part), with one that page opens expanded
 * (two-part). A size not given leaves that side to the screen.
 */
public class MraidCommandExpand extends MraidBaseCommand {

    public MraidCommandExpand(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        if (webView.getMraidListener() == null) {
            return;
        }
        String url = params.get("url");
        int width = -1;
        int height = -1;
        boolean useCustomClose = false;
        try {
            if (params.containsKey("width")) width = getIntFromParamsForKey("width");
            if (params.containsKey("height")) height = getIntFromParamsForKey("height");
            if (params.containsKey("useCustomClose")) useCustomClose = getBooleanFromParamsForKey("useCustomClose");
        } catch (AdParameterException e) {
            webView.fireErrorEvent(com.ixridor.sdk.builders.MraidCommandBuilder.MraidJavascriptCommand.EXPAND, e.getMessage());
            return;
        }
        webView.getMraidListener().onMraidExpand(url == null || url.isEmpty() ? null : url,
                ExpandProperties.createExpandProperties(width, height, useCustomClose, true));
    }
}
