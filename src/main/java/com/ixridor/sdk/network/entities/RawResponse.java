/*
 * Wraps a response body as text for requests that need no parsing.
 */
package com.ixridor.sdk.network.entities;

import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkResponseParser;

/**
 * A response body kept as text.
 */
public class RawResponse {
    private final String response;

    public RawResponse(String response) {
        this.response = response;
    }

    public static final NetworkResponseParser<RawResponse> responseParser = new NetworkResponseParser<RawResponse>() {
        @Override
        public NetworkResponse parse(String rawResponse, Class<RawResponse> entityClass) {
            // Hands the body over unchanged, with no parsing, so this parser throws no parse
            // errors of its own.
            return new NetworkResponse<>(new RawResponse(rawResponse));
        }
    };

    public String getResponse() {
        return response;
    }
}
