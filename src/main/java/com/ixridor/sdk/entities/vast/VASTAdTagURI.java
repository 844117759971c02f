/*
 * Wraps a VASTAdTagURI element whose only data is its text content, stored under the "__self-text"
 * key when defineObject passes it to XmlBinder.bind; getText returns it, or null if nothing was
 * bound.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

@XmlClass(tagName = "VASTAdTagURI")
public class VASTAdTagURI implements XmlParsable, Serializable {
    @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
    String text;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public String getText() {
        return text;
    }
}
