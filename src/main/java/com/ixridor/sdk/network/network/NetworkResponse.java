/*
 * Each constructor fills only one field, so a non-null getError() marks a failure and getEntity()
 * then returns null.
 */
package com.ixridor.sdk.network.network;

/**
 * Either a parsed entity or an error.
 */
public class NetworkResponse<T> {
    private T entity;
    private NetworkError error;

    public NetworkResponse(T entity) {
        this.entity = entity;
    }

    public NetworkResponse(NetworkError error) {
        this.error = error;
    }

    public T getEntity() {
        return entity;
    }

    public NetworkError getError() {
        return error;
    }
}
