/*
 * Holds an AdSystem element: its own text content under the "__self-text" key and its version
 * attribute. defineObject passes each tag name and value straight to XmlBinder.bind and ignores
 * tagType.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

@XmlClass(tagName = "AdSystem")
public class VASTAdSystem implements XmlParsable, Serializable {
    @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
    String text;

    @XmlProperty(classType = String.class, tagName = "version", tagType = TagType.ATTRIBUTE)
    String version;


    /**
     * Both fields stay null until bound, so both getters can return null.
     */
    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }


    public String getText() {
        return text;
    }

    public String getVersion() {
        return version;
    }
}
