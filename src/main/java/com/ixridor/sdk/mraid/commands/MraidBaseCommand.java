package com.ixridor.sdk.mraid.commands;

import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.network.exceptions.AdParameterException;

import java.util.Map;

/**
 * One MRAID command of an ad, with the parameters it was called with (names and text values) and
 * the web view it came from. execute() carries it out, mostly through the web view's MRAID
 * listener.
 */
public abstract class MraidBaseCommand {

    protected final Map<String, String> params;
    protected final AdWebView webView;

    public MraidBaseCommand(Map<String, String> params, AdWebView webView) {
        this.params = params;
        this.webView = webView;
    }

    public abstract void execute();

    protected String getStringFromParamsForKey(String key) throws AdParameterException {
        String value = params == null ? null : params.get(key);
        if (value == null) {
            throw new AdParameterException("Missing parameter " + key);
        }
        return value;
    }

    protected int getIntFromParamsForKey(String key) throws AdParameterException {
        String value = getStringFromParamsForKey(key);
        try {
            return (int) Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            throw new AdParameterException("Parameter " + key + " is not a number: " + value);
        }
    }

    protected boolean getBooleanFromParamsForKey(String key) throws AdParameterException {
        String value = getStringFromParamsForKey(key);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        throw new AdParameterException("Parameter " + key + " is not a boolean: " + value);
    }
}
