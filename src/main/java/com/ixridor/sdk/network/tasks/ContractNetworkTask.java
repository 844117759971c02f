/*
 * Sends a POST to a path under adx/mobile/api/ on the configured ad exchange host and turns the
 * HTTP reply into a ContractResponse. handleResponse drives the flow. It rejects a missing
 * response or entity, reads the body only for status 200 through responseToRawString, then sends
 * the text to a parse step and a matching validate step chosen by CoreUtils.isVast. The non-VAST
 * path parses with the shared AdServingEntity parser, tags the result as a banner and then checks
 * the entity layer by layer. Failures on these paths come back as a ContractResponse carrying a
 * SERVER NetworkError built by createResponseWithError rather than as exceptions.
 */
package com.ixridor.sdk.network.tasks;

import com.ixridor.sdk.network.NetworkSettings;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.network.exceptions.AdParseException;
import com.ixridor.sdk.network.helpers.ContractProperties;
import com.ixridor.sdk.network.network.AuthorizationError;
import com.ixridor.sdk.network.network.ContractResponse;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkResponseParser;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.StringUtils;

import java.io.IOException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.params.CoreProtocolPNames;

public class ContractNetworkTask extends NetworkTask<ContractEntity> {

    /**
     * Flag kept only for callers through isCustomDataSet and setCustomDataSet; nothing in this
     * class reads it while handling a request.
     */
    private boolean isCustomDataSet = false;

    /**
     * Parser shared from AdServingEntity; parseAdServing casts its result to ContractResponse, so
     * for AdServingEntity input it must produce that type.
     */
    NetworkResponseParser<AdServingEntity> responseParser = AdServingEntity.responseParser;

    public ContractNetworkTask(String url) {
        // A null url becomes the bare prefix, so the path is at least adx/mobile/api/; scheme and
        // host come from getServerUrl.
        super(NetworkRequest.Method.POST, "adx/mobile/api/" + (url == null ? "" : url), ContractEntity.class);
    }

    @Override
    protected String responseToRawString(HttpResponse serverResponse) throws IOException {
        String rawAdServingResponse = super.responseToRawString(serverResponse);
        // An empty or null body is mapped to null, which handleResponse reports as an Empty
        // response error instead of trying to parse it.
        if (StringUtils.isEmpty(rawAdServingResponse)) {
            return null;
        }
        LogUtils.d("Contract response:" + rawAdServingResponse);
        return rawAdServingResponse;
    }

    @Override
    protected void signRequest(HttpRequest httpRequest) throws AuthorizationError {
        // Each missing piece (request, its params or a configured user agent) silently leaves the
        // request unchanged, and this override never throws AuthorizationError.
        if (httpRequest == null)
            return;
        if (httpRequest.getParams() == null)
            return;
        if (ContractProperties.getUserAgent() == null)
            return;
        httpRequest.getParams().setParameter(CoreProtocolPNames.USER_AGENT, ContractProperties.getUserAgent());
    }

    @Override
    protected NetworkResponse handleResponse(HttpResponse serverResponse) throws IOException, AuthorizationError {

        // With no response or no entity there is no status line to read, so the error carries code
        // 0.
        if (serverResponse == null) {
            return createResponseWithError(NetworkError.Type.SERVER, 0, "Error getting a proper network response", null);
        }
        if (serverResponse.getEntity() == null) {
            return createResponseWithError(NetworkError.Type.SERVER, 0, "Error getting a proper network response", null);
        }
        int code = serverResponse.getStatusLine().getStatusCode();
        String rawAdServingResponse = null;
        // Only a 200 body is read; any other status keeps the raw text null and falls through to
        // the Empty response error with that status, so a 404 yields a SERVER error with code 404.
        // A 200 with an empty body gives the same error with code 200.
        if (code == 200) {
            rawAdServingResponse = responseToRawString(serverResponse);
        }

        if (rawAdServingResponse == null) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Empty response", null);
        }

        ContractResponse adResponse;

        // The body format picks the pipeline, and each parse result goes straight into its
        // validator, which may replace it with an error response.
        if (CoreUtils.isVast(rawAdServingResponse)) {
            adResponse = parseVastXml(rawAdServingResponse, code);
            adResponse = validateVastXml(adResponse, code);
        } else {
            adResponse = parseAdServing(rawAdServingResponse, code);
            adResponse = validateAdServing(adResponse, code);
        }

        // Errors are logged here but still returned as the response, so callers see them through
        // getError().
        if (adResponse.getError() != null) {
            LogUtils.e(adResponse.getError().getMessage());
        }

        return adResponse;
    }

    @Override
    protected NetworkResponse parseJsonResponseBody() throws IOException, AdParseException {
        return null;
    }

    protected ContractResponse parseVastXml(String xml, int code) {
        throw new IllegalStateException("vast parsing is not implemented");
    }

    //Parses network response into a generic AdServing object
    ContractResponse parseAdServing(String rawAdServingResponse, int code) {
        // Guards direct callers; from handleResponse the text is already known to be non-empty.
        if (StringUtils.isEmpty(rawAdServingResponse)) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Failed to parse response", AdformEnum.BannerType.BANNER);
        }
        ContractResponse response = null;
        try {
            // Parse exceptions are logged and swallowed below, leaving response null so the next
            // check turns them into an error whose message embeds the raw body.
            response = (ContractResponse) this.responseParser.parse(rawAdServingResponse, AdServingEntity.class);
            if (response != null) {
                response.setBannerType(AdformEnum.BannerType.BANNER);
            }
        } catch (IOException | AdParseException e) {
            LogUtils.e(e.getMessage(), e);
        }

        if (response == null) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Failed to parse response (" + rawAdServingResponse + ")", AdformEnum.BannerType.BANNER);
        }
        return response;
    }

    protected ContractResponse validateAdServing(ContractResponse response, int code) {
        // Checks run in order and stop at the first failure: no response, an error already set
        // during parsing, no entity, wrong entity type, invalid ad part, invalid tag data, then
        // empty source. Only a response passing all of them is returned as a success.
        if (response == null) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Response error.", AdformEnum.BannerType.BANNER);
        }
        // The banner type is set before the early return, so even a response that already carries
        // an error is tagged BANNER.
        response.setBannerType(AdformEnum.BannerType.BANNER);
        if (response.getError() != null) {
            return response;
        }
        if (response.getEntity() == null) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Error parsing entity.", AdformEnum.BannerType.BANNER);
        }
        if (!(response.getEntity() instanceof AdServingEntity)) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Not an AdServing entity!", AdformEnum.BannerType.BANNER);
        }
        AdServingEntity adEntity = (AdServingEntity) response.getEntity();
        if (!AdServingEntity.isAdEntityValid(adEntity)) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Error parsing entity. (Ad entity is empty)", AdformEnum.BannerType.BANNER);
        }
        if (!AdServingEntity.isTagDataEntityValid(adEntity)) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Error parsing entity. (TagData entity is empty)", AdformEnum.BannerType.BANNER);
        }
        if (StringUtils.isEmpty(AdServingEntity.getSource(adEntity))) {
            return createResponseWithError(NetworkError.Type.SERVER, code, "Error parsing entity. (Source is empty)", AdformEnum.BannerType.BANNER);
        }

        return response;
    }

    ContractResponse validateVastXml(ContractResponse response, int code) {
        // Pass-through: the VAST result is returned unchanged.
        return response;
    }

    @Override
    protected String getServerUrl() {
        // Scheme from getProtocol, then NetworkSettings.adxDomain and a trailing slash; the
        // constructor's relative path has no leading slash.
        return getProtocol() + NetworkSettings.adxDomain + "/";
    }

    protected String getProtocol() {
        return NetworkSettings.isHttpsEnabled() ? "https://" : "http://";
    }

    protected ContractResponse createResponseWithError(NetworkError.Type type, int code, String description, AdformEnum.BannerType bannerType) {
        // Wraps a new NetworkError in a ContractResponse; bannerType may be null, as in the
        // transport-level failures from handleResponse.
        NetworkError error = new NetworkError(type, code, description);
        return new ContractResponse(error, bannerType);
    }

    public boolean isCustomDataSet() {
        return isCustomDataSet;
    }

    public void setCustomDataSet(boolean customDataSet) {
        isCustomDataSet = customDataSet;
    }
}
