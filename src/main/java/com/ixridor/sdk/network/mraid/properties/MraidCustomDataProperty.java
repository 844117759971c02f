/*
 * Writes a string map under the custom_data key as a JSON member with a quoted name.
 */
package com.ixridor.sdk.network.mraid.properties;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Placement custom data, sent as one JSON object of text values.
 */
public class MraidCustomDataProperty extends MraidBaseProperty {
    /**
     * The map is kept by reference and not copied, so changes made to it before toJson show up in
     * the output.
     */
    private final HashMap<String, String> customData;

    MraidCustomDataProperty(HashMap<String, String> customData) {
        this.customData = customData;
    }

    public static MraidCustomDataProperty createWithCustomData(HashMap<String, String> customData) {
        return new MraidCustomDataProperty(customData);
    }

    @Override
    public String getKey() {
        return "custom_data";
    }

    @Override
    public String toGet() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        // JSONObject builds and escapes the object, so a map of a to 1 becomes
        // "custom_data":{"a":"1"}; member order follows the HashMap's iteration and is not fixed.
        return "\"" + getKey() + "\":" + new JSONObject(customData);
    }
}
