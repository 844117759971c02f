/*
 * Handles an MRAID command that has no implementation: it logs an error only when the web view has
 * a listener, and sends nothing back to the ad.
 */
package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.utils.LogUtils;

import java.util.Map;

public class MraidCommandUnsupported extends MraidBaseCommand {

    public MraidCommandUnsupported(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        if (webView.getMraidListener() == null) {
            return;
        }
        LogUtils.e("Unsupported functionality!");
    }

}
