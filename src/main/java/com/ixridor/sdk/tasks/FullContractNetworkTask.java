/*
 * Parses a full contract response body as VAST XML into a VASTRoot and wraps it in a
 * ContractResponse of the video banner type. Empty bodies and bodies that fail to parse become
 * server error responses, also tagged as video, and the parse-failure message includes the raw
 * body.
 */
package com.ixridor.sdk.tasks;

import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.network.ContractResponse;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.tasks.ContractNetworkTask;
import com.ixridor.sdk.parsers.vast.XmlParser;
import com.ixridor.sdk.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public class FullContractNetworkTask extends ContractNetworkTask{

    public FullContractNetworkTask(String urlProperties) {
        super(urlProperties);
    }

    @Override
    protected ContractResponse parseVastXml(String rawResponse, int responseCode) {
        if (StringUtils.isEmpty(rawResponse)) {

            return createResponseWithError(NetworkError.Type.SERVER, responseCode, "Failed to parse response",  AdformEnum.BannerType.VIDEO);
        }

        XmlParser<VASTRoot> xmlParser = new XmlParser<VASTRoot>(VASTRoot.class);
        ContractResponse parsedResponse = null;
        // IOException and XmlPullParserException are swallowed, which leaves parsedResponse null
        // so the shared error path below handles both.
        try {
            InputStream is = XmlParser.wrapStringAsInputStream(rawResponse);
            VASTRoot vastRoot = xmlParser.parse(is);
            parsedResponse = new ContractResponse(vastRoot,  AdformEnum.BannerType.VIDEO);
        } catch (IOException ignored) {
        } catch (XmlPullParserException ignored) {
        }

        if (parsedResponse == null) {
            return createResponseWithError(NetworkError.Type.SERVER, responseCode, "Failed to parse response (" + rawResponse + ")", AdformEnum.BannerType.VIDEO);
        }

        return parsedResponse;
    }
}
