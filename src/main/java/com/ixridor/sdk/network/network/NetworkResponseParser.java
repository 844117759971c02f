package com.ixridor.sdk.network.network;

import com.ixridor.sdk.network.exceptions.AdParseException;

import java.io.IOException;

/**
 * Turns a raw response body into a NetworkResponse holding an entity of the given class.
 */
public interface NetworkResponseParser<T> {
    NetworkResponse parse(String rawResponse, Class<T> entityClass) throws IOException, AdParseException;
}
