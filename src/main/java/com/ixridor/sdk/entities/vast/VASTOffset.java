/*
 * Parser entity for an Offset tag whose text is read as an Integer: parser callbacks go through
 * XmlBinder, and getValue exposes the bound number.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

/**
 * Maps an Offset element: its text is the offset value.
 */
@XmlClass(tagName = "Offset", textType = Integer.class)
public class VASTOffset implements XmlParsable, Serializable {
    /**
     * The __self-text tag name with the TEXT type takes the element's own text, not a child tag,
     * as the source for this field.
     */
    @XmlProperty(classType = Integer.class, tagName = "__self-text", tagType = TagType.TEXT)
    Integer value;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    /**
     * Returns null until a value has been bound.
     */
    public Integer getValue() {
        return value;
    }
}
