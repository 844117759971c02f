package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.containers.AdWebView;

import java.util.Map;

/**
 * mraid.close(): an expanded or resized ad goes back to its banner, a full-screen ad closes.
 */
public class MraidCommandClose extends MraidBaseCommand {

    public MraidCommandClose(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        if (webView.getMraidListener() != null) {
            webView.getMraidListener().onMraidClose();
        }
    }
}
