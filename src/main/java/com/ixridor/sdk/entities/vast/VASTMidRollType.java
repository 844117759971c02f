/*
 * Holds the text content of a Type element, bound under "__self-text" by XmlBinder.bind through
 * defineObject. getValue and setValue read and overwrite that same text field, so code can set the
 * type without parsing. The value is null until bound or set.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

@XmlClass(tagName = "Type")
public class VASTMidRollType implements XmlParsable, Serializable {
    @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
    String text;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public String getValue() {
        return text;
    }

    public void setValue(String value) {
        this.text = value;
    }
}
