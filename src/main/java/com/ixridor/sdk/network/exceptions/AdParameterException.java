package com.ixridor.sdk.network.exceptions;

/**
 * A parameter of an ad command or request is missing or invalid.
 */
public class AdParameterException extends Exception {
    public AdParameterException(String message) {
        super(message);
    }
}
