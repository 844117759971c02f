package com.ixridor.sdk.network.network;

/**
 * A request could not be signed.
 */
public class AuthorizationError extends Exception {
    public AuthorizationError(String message) {
        super(message);
    }
}
