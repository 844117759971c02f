/*
 * Models one ad entry with an InLine or Wrapper child object plus id and sequence attributes. Each
 * field is annotated with its XML tag name, tag kind and target class. defineObject forwards every
 * tag name and value to XmlBinder.bind for this instance, and the getters read the fields back.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;

@XmlClass(tagName = "ad")
public class VASTAd implements XmlParsable, Serializable {
    @XmlProperty(classType = VASTInLine.class, tagName = "InLine", tagType = TagType.TAG)
    VASTInLine inLine;
    @XmlProperty(classType = VASTWrapper.class, tagName = "Wrapper", tagType = TagType.TAG)
    VASTWrapper wrapper;
    @XmlProperty(classType = String.class, tagName = "id", tagType = TagType.ATTRIBUTE)
    String id;
    /**
     * Primitive int, so an ad with no bound sequence reports 0 rather than null.
     */
    @XmlProperty(classType = Integer.class, tagName = "sequence", tagType = TagType.ATTRIBUTE)
    int sequence;


    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public VASTInLine getInLine() {
        return inLine;
    }

    public VASTWrapper getWrapper() {
        return wrapper;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }


}
