/*
 * Holds one MRAID key/value pair and renders it either as a URL query fragment via toGet or as a
 * JSON member via toJson. The factory methods check their input and record whether the value came
 * from a number. That flag decides whether toJson quotes the value, and a separate flag decides
 * whether it quotes the key.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.utils.StringUtils;

public class SimpleMraidProperty2 extends MraidBaseProperty {
    final String key;
    final String value;
    /**
     * True for values built from an int or float; toJson then writes the value bare instead of
     * quoting it and passing it through escapeJson.
     */
    final boolean isInteger;
    /**
     * When false the key is written without quotes, giving width:320 rather than "width":320.
     */
    final boolean useQuotesOnKey;

    SimpleMraidProperty2(String key, String value, boolean isInteger, boolean useQuotesOnKey) {
        this.key = key;
        this.value = value;
        this.isInteger = isInteger;
        this.useQuotesOnKey = useQuotesOnKey;
    }

    public static SimpleMraidProperty2 createWithKeyAndValue(String key, String value) {
        return createWithKeyAndValue(key, value, false);
    }

    /**
     * Rejects a key or value that StringUtils.isEmpty reports as empty; string values are always
     * stored as non-numeric, so toJson quotes them.
     */
    public static SimpleMraidProperty2 createWithKeyAndValue(String key, String value, boolean useQuotesOnKey) {
        if (StringUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Key is null.");
        }
        if (StringUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Value is null.");
        }

        return new SimpleMraidProperty2(key, value, false, useQuotesOnKey);
    }

    public static SimpleMraidProperty2 createWithKeyAndValue(String key, int value) {
        return createWithKeyAndValue(key, value, false);
    }

    /**
     * Only the key is checked here; String.valueOf turns 320 into "320", which is flagged numeric
     * and written unquoted.
     */
    public static SimpleMraidProperty2 createWithKeyAndValue(String key, int value, boolean useQuotesOnKey) {
        if (StringUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Key is null.");
        }

        return new SimpleMraidProperty2(key, String.valueOf(value), true, useQuotesOnKey);
    }

    public static SimpleMraidProperty2 createWithKeyAndValue(String key, float value) {
        return createWithKeyAndValue(key, value, false);
    }

    /**
     * Floats are flagged numeric as well, so 1.5f is written as 1.5 with no quotes.
     */
    public static SimpleMraidProperty2 createWithKeyAndValue(String key, float value, boolean useQuotesOnKey) {
        if (StringUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Key is null.");
        }

        return new SimpleMraidProperty2(key, String.valueOf(value), true, useQuotesOnKey);
    }

    @Override
    public String toGet() {
        // Writes key=value with the value URL-encoded.
        return key + "=" + urlEncode(value);
    }

    @Override
    public String toJson() {
        // Example: key w with int 10 gives w:10 when key quotes are off and "w":10 when they are
        // on.
        String json = (useQuotesOnKey ? "\"" : "") + key;
        json += useQuotesOnKey ? "\"" : "";
        json += ":";
        json += !isInteger ? "\"" : ""; // NOTE the value for a key could be a number/integer and doesn't need quotes then
        json += isInteger ? value : escapeJson(value);
        json += !isInteger ? "\"" : "";
        return json;
    }

    @Override
    public String getKey() {
        return key;
    }
}
