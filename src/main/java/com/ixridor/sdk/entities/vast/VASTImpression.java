/*
 * Holds one Impression element: an optional id attribute and the element's text content under the
 * "__self-text" key. defineObject hands each tag name and value to XmlBinder.bind, and the getters
 * return null for anything not bound.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

@XmlClass(tagName = "Impression")
public class VASTImpression implements XmlParsable, Serializable {
    @XmlProperty(classType = String.class, tagName = "id", tagType = TagType.ATTRIBUTE)
    String id;
    @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
    String text;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
