package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.builders.MraidCommandBuilder;
import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.network.exceptions.AdParameterException;

import java.util.Map;

/**
 * mraid.storePicture(url): the listener asks the user and saves the picture. A missing url is
 * reported to the ad as an error event.
 */
public class MraidCommandStorePicture extends MraidBaseCommand {

    public MraidCommandStorePicture(Map<String, String> params, AdWebView webView) {
        super(params, webView);
    }

    @Override
    public void execute() {
        if (webView.getMraidListener() == null) {
            return;
        }
        try {
            webView.getMraidListener().onMraidSavePicture(getStringFromParamsForKey("url"));
        } catch (AdParameterException e) {
            webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.STORE_PICTURE, e.getMessage());
        }
    }
}
