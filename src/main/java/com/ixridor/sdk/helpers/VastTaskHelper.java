package com.ixridor.sdk.helpers;

import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.network.entities.RawResponse;
import com.ixridor.sdk.network.exceptions.AdParseException;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkResponseParser;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.parsers.vast.XmlParser;
import com.ixridor.sdk.tasks.RawNetworkTask;
import com.ixridor.sdk.utils.LogUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a GET task for a VAST URL, attaches a VAST parser, and starts it at once.
 */
public class VastTaskHelper
{
    /**
     * Loads VAST data from a given URL and parses it into a VASTRoot
     *
     * @param url             Url to VAST
     * @param successListener Listener that receives the parsed VAST response
     * @param errorListener   Listener that returns error message describing the problem
     * @return RawNetworkTask that was started
     */
    public static RawNetworkTask loadVASTUsingUrl(String url, SuccessListener successListener, ErrorListener errorListener)
    {
        final RawNetworkTask task = new RawNetworkTask(NetworkRequest.Method.GET, url);
        // Parsing happens in the task's parser, so the success listener receives a VASTRoot
        // wrapped in a NetworkResponse.
        task.setParser(new NetworkResponseParser<RawResponse>()
        {
            @Override
            public NetworkResponse parse(String rawResponse, Class<RawResponse> clazz) throws IOException, AdParseException
            {
                XmlParser<VASTRoot> xmlParser = new XmlParser<>(VASTRoot.class);
                try
                {
                    VASTRoot root = xmlParser.parse(XmlParser.wrapStringAsInputStream(rawResponse));
                    // A null root and an XML error both fall through to the error response below.
                    if (root != null)
                    {
                        return new NetworkResponse<>(root);
                    }
                }
                catch (XmlPullParserException e)
                {
                    // Only logged here. The caller then gets the SERVER error with code -1, whose
                    // message embeds the whole raw body.
                    LogUtils.e("Error parsing debug content!", e);
                }

                // Default error in case parsing failed
                return new NetworkResponse<VASTRoot>(new NetworkError(NetworkError.Type.SERVER, -1, "Failed to parse response (" + rawResponse + ")"));
            }
        });
        // Listeners are set before execute, so a result always has a listener to reach.
        task.setSuccessListener(successListener);
        task.setErrorListener(errorListener);
        task.execute();
        return task;
    }
}
