package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.containers.AdWebView;

import java.util.Map;

/**
 * getScreenshot: the listener saves a screenshot of the ad and sends its file (or an error event)
 * back to the ad.
 */
public class MraidCommandGetScreenshot extends MraidBaseCommand {

    public MraidCommandGetScreenshot(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        if (webView.getMraidListener() != null) {
            webView.getMraidListener().onMraidGetScreenshot();
        }
    }
}
