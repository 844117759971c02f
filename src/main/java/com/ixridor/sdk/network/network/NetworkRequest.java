/*
 * Holds what NetworkTask sends. Method and URL are fixed at construction, while the body may be
 * set later; a non-null body makes the task send it as UTF-8 JSON.
 */
package com.ixridor.sdk.network.network;

/**
 * Method, full URL and body of a request.
 */
public class NetworkRequest {
    public enum Method {
        GET, POST
    }

    private final Method method;
    private final String url;
    private String body;

    public NetworkRequest(Method method, String url) {
        this.method = method;
        this.url = url;
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
