package com.ixridor.sdk.network.mraid.properties;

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
        return key + "=" + (value == null ? null : urlEncode(value));
    }

    @Override
    public String toJson() {
        return key + ":" + (value == null ? "null" : "\"" + escapeJson(value) + "\"");
    }
}
