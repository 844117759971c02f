/*
 * Writes the publisher's custom parameter map under the custom key as one JSON member.
 */
package com.ixridor.sdk.network.mraid.properties;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The publisher's custom parameters from NetworkSettings, sent with the publisher id.
 */
public class MraidCustomProperty extends MraidBaseProperty {
    /**
     * The map is kept by reference and not copied, so later changes to it reach toJson.
     */
    private final HashMap<String, String> customParams;

    MraidCustomProperty(HashMap<String, String> customParams) {
        this.customParams = customParams;
    }

    public static MraidCustomProperty createWithCustomParams(HashMap<String, String> customParams) {
        return new MraidCustomProperty(customParams);
    }

    @Override
    public String getKey() {
        return "custom";
    }

    @Override
    public String toGet() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        // A map of k to v gives "custom":{"k":"v"}; JSONObject handles the escaping and the
        // HashMap decides member order.
        return "\"" + getKey() + "\":" + new JSONObject(customParams);
    }
}
