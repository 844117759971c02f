/*
 * Feeds hand-built Apache HTTP responses straight into ContractNetworkTask.handleResponse. It
 * checks the error reported for each kind of unusable contract answer, and that a complete body
 * yields none.
 */
package com.ixridor.sdk.network.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixridor.sdk.network.network.NetworkResponse;

import java.nio.charset.StandardCharsets;

import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The contract answer's error branches: no 200, no ad serving JSON, no ad, no tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractNetworkTaskTest {

    /**
     * Returns the reported error as code plus message, or null when there is none. The task's
     * address is empty because no request is sent.
     */
    private static String errorOf(int code, String body) throws Exception {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, "");
        response.setEntity(new ByteArrayEntity(body.getBytes(StandardCharsets.UTF_8)));
        NetworkResponse answer = new ContractNetworkTask("").handleResponse(response);
        return answer.getError() == null ? null : answer.getError().getCode() + " " + answer.getError().getMessage();
    }

    @Test
    public void unusableAnswersBecomeErrors() throws Exception {
        // A non-200 status gives "Empty response" with that code, even though the body holds an
        // Ad.
        assertEquals("503 Empty response", errorOf(503, "{\"Ad\":{}}"));
        // A non-JSON body fails to parse, and the message quotes the body's start.
        assertTrue(errorOf(200, "<html>busy</html>").startsWith("200 Failed to parse response (<html>"));
        assertEquals("200 Error parsing entity. (Ad entity is empty)", errorOf(200, "{\"ImpressionUrl\":\"x\"}"));
        // The checks go in order: Ad, then its TagData, then a non-empty Src. An empty Src counts
        // as missing.
        assertEquals("200 Error parsing entity. (TagData entity is empty)", errorOf(200, "{\"Ad\":{\"RefreshInterval\":5}}"));
        assertEquals("200 Error parsing entity. (Source is empty)", errorOf(200, "{\"Ad\":{\"TagData\":{\"Src\":\"\"}}}"));
        assertEquals(null, errorOf(200, "{\"Ad\":{\"TagData\":{\"Src\":\"<b>ad</b>\"}}}"));
    }
}
