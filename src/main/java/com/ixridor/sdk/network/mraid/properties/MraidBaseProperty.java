package com.ixridor.sdk.network.mraid.properties;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * One request or MRAID property, written either as a JSON member (toJson) or as a query
 * parameter (toGet).
 */
public abstract class MraidBaseProperty implements Serializable {

    public abstract String getKey();

    public abstract String toGet();

    public abstract String toJson();

    /**
     * The value URL-encoded for a query parameter.
     */
    static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value with its backslashes and quotes escaped, for a JSON string.
     */
    static String escapeJson(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Joins the JSON members into one object, leaving out properties without a JSON form.
     */
    public static String getRequestPropertiesToString(ArrayList<MraidBaseProperty> properties) {
        StringBuilder builder = new StringBuilder("{");
        for (MraidBaseProperty property : properties) {
            String json = property != null ? property.toJson() : null;
            if (json == null) {
                continue;
            }
            if (builder.length() > 1) {
                builder.append(",");
            }
            builder.append(json);
        }
        return builder.append("}").toString();
    }

    /**
     * Joins the query parameters into a query string: "?a=1&b=2", or "" when there are none.
     */
    public static String getUrlPropertiesToString(ArrayList<MraidBaseProperty> properties) {
        StringBuilder builder = new StringBuilder();
        for (MraidBaseProperty property : properties) {
            if (property == null) {
                continue;
            }
            builder.append(builder.length() > 0 ? "&" : "?");
            builder.append(property.toGet());
        }
        return builder.toString();
    }
}
