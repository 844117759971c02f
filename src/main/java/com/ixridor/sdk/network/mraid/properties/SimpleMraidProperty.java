package com.ixridor.sdk.network.mraid.properties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A key with a text value, written as key:"value" or key=value. A null value is kept and written
 * as null.
 */
public class SimpleMraidProperty extends MraidBaseProperty {
    private final String key;
    private final String value;

    SimpleMraidProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static MraidBaseProperty createWithKeyAndValue(String key, String value) {
        return new SimpleMraidProperty(key, value);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String toGet() {
        if (value == null) {
            return key + "=" + value;
        }
        try {
            return key + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toJson() {
        return key + ":" + (value == null ? "null"
                : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
    }
}
