/*
 * Reads the TagData object of an ad serving answer into an immutable pair of type and source.
 */
package com.ixridor.sdk.network.entities;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;

/**
 * The ad tag: its type and its source markup.
 */
public class TagDataEntity implements Serializable {
    private final String type;
    private final String src;

    public TagDataEntity(String type, String src) {
        this.type = type;
        this.src = src;
    }

    /**
     * The reader must sit at an object's start; unknown names and null values are skipped, and a
     * member left out gives a null field. An object or array where a string is expected makes
     * nextString throw IllegalStateException, which the ad serving parser reports as
     * AdParseException.
     */
    public static TagDataEntity readEntity(JsonReader reader) throws IOException {
        String type = null;
        String src = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (name.equals("Type")) {
                type = reader.nextString();
            } else if (name.equals("Src")) {
                src = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new TagDataEntity(type, src);
    }

    public String getType() {
        return type;
    }

    public String getSrc() {
        return src;
    }
}
