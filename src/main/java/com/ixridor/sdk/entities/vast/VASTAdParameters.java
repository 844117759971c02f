/*
 * Parser target for the AdParameters element of a VAST document, matched by its XmlClass tag name.
 * It declares no fields of its own.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

/**
 * Maps the AdParameters element; its content is not read.
 */
@XmlClass(tagName = "AdParameters")
public class VASTAdParameters implements XmlParsable, Serializable {

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        // Each tag and value the parser reports is handed to XmlBinder, with this object as the
        // target.
        XmlBinder.bind(this, objTag, value);
    }
}
