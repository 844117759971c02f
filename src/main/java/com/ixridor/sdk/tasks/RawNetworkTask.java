/*
 * Network task that keeps the response body as a raw string and parses it with
 * RawResponse.responseParser, set in the constructor. signRequest adds the user agent from
 * ContractProperties when one is available. handleResponse reads the body into mRawStringResponse
 * and parses it only for a 200 status with a non-empty body. Otherwise, or if parsing throws
 * AdParseException, it returns a server error naming the request URL and the raw body, and any
 * error on the result is logged.
 */
package com.ixridor.sdk.tasks;

import com.ixridor.sdk.network.entities.RawResponse;
import com.ixridor.sdk.network.exceptions.AdParseException;
import com.ixridor.sdk.network.helpers.ContractProperties;
import com.ixridor.sdk.network.network.AuthorizationError;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.utils.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.params.CoreProtocolPNames;

/**
 * Represents network task that consists of request and response with string as a response body.
 */
public class RawNetworkTask extends NetworkTask<RawResponse>{

    public static final boolean DEBUG = false;

    public RawNetworkTask(NetworkRequest.Method method, String urlProperties) {
        super(method, urlProperties, RawResponse.class);
        setParser(RawResponse.responseParser);
    }

    @Override
    protected String getServerUrl() {
        return "";
    }

    @Override
    protected void signRequest(HttpRequest request) throws AuthorizationError {
        // The User-Agent is set only when the request, its params and the stored agent are all
        // present; otherwise the request is left unchanged.
        if (request != null && request.getParams() != null && ContractProperties.getUserAgent() != null) {
            request.getParams().setParameter(CoreProtocolPNames.USER_AGENT, ContractProperties.getUserAgent());
        }
    }

    @Override
    protected NetworkResponse<RawResponse> handleResponse(HttpResponse response) throws IOException, AuthorizationError {
        int responseCode = response.getStatusLine().getStatusCode();

        NetworkResponse<RawResponse> networkResponse = null;
        if (response != null && response.getEntity() != null) {
            // Stored in the inherited mRawStringResponse field, which the error message below also
            // uses.
            mRawStringResponse = responseToRawString(response).toString();
            String jsonResponse = mRawStringResponse;
            if (responseCode == HttpURLConnection.HTTP_OK && jsonResponse != null && jsonResponse.length() > 0) {
                try {
                    // AdParseException is only logged; networkResponse stays null and the error
                    // path below builds the result.
                    networkResponse = parseJsonResponseBody();
                } catch (AdParseException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }
        }
        if (networkResponse == null) {
            // The error code is 0 rather than the HTTP status; the message carries the request URL
            // and the raw body.
            networkResponse = createResponseWithError(NetworkError.Type.SERVER, 0, "Error loading (" + getRequest().getUrl() + "): " + mRawStringResponse);
        }

        // Both a parsed result carrying an error and the error response built above are logged.
        if (networkResponse.getError() != null) {
            LogUtils.e(networkResponse.getError().toString());
        }

        return networkResponse;
    }
}
