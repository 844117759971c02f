package com.ixridor.sdk.network.network;

/**
 * Failure of a network task: its kind, the HTTP code (0 without an answer) and a description.
 */
public class NetworkError {
    public enum Type {
        NETWORK, SERVER
    }

    private final Type type;
    private final int code;
    private final String description;

    public NetworkError(Type type, int code, String description) {
        this.type = type;
        this.code = code;
        this.description = description;
    }

    public Type getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return description;
    }

    @Override
    public String toString() {
        return "NetworkError{" + type + ", code=" + code + ", " + description + "}";
    }
}
