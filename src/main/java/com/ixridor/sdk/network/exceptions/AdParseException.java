package com.ixridor.sdk.network.exceptions;

/**
 * A server answer could not be parsed.
 */
public class AdParseException extends Exception {
    public AdParseException(String message) {
        super(message);
    }

    public AdParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
