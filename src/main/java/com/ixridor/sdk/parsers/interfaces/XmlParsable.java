package com.ixridor.sdk.parsers.interfaces;

import com.ixridor.sdk.parsers.enums.TagType;

/**
 * Receives the parsed children, attributes and texts of its tag.
 */
public interface XmlParsable {
    void defineObject(TagType tagType, String name, Object value);
}
