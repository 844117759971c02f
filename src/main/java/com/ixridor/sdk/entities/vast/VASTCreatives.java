/*
 * Models a Creatives element as a list of Creative entries. Each Creative carries attributes (ad
 * id, API framework, id, sequence) and optional CreativeExtensions and Linear children. Both
 * classes route defineObject to XmlBinder.bind with the tag name and value, and objType ARRAY
 * marks the creatives field as a list of repeated Creative tags. Getters return the fields as
 * stored, with no defaults.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.ObjType;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;
import java.util.ArrayList;

@XmlClass(tagName = "Creatives")
public class VASTCreatives implements XmlParsable, Serializable {
    /**
     * Left null when no Creative tag was bound; unlike some sibling getters, getCreatives does not
     * create an empty list, so callers must null-check.
     */
    @XmlProperty(classType = VASTCreative.class, tagName = "Creative", tagType = TagType.TAG, objType = ObjType.ARRAY)
    ArrayList<VASTCreative> creatives;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public ArrayList<VASTCreative> getCreatives() {
        return creatives;
    }

    @XmlClass(tagName = "Creative")
    public static class VASTCreative implements XmlParsable, Serializable {
        @XmlProperty(classType = String.class, tagName = "adID", tagType = TagType.ATTRIBUTE)
        String adId;
        @XmlProperty(classType = String.class, tagName = "apiFramework", tagType = TagType.ATTRIBUTE)
        String apiFramework;
        @XmlProperty(classType = VASTCreativeExtensions.class, tagName = "CreativeExtensions", tagType = TagType.TAG)
        VASTCreativeExtensions creativeExtensions;
        @XmlProperty(classType = String.class, tagName = "id", tagType = TagType.ATTRIBUTE)
        String id;
        /**
         * Null when the creative carries no Linear child; getLinear returns it unchanged.
         */
        @XmlProperty(classType = VASTLinear.class, tagName = "Linear", tagType = TagType.TAG)
        VASTLinear linear;
        /**
         * An int, so a missing sequence attribute reads as 0.
         */
        @XmlProperty(classType = Integer.class, tagName = "sequence", tagType = TagType.ATTRIBUTE)
        int sequence;

        /**
         * tagType is unused; only this object, the tag name and the value reach XmlBinder.
         */
        @Override
        public void defineObject(TagType tagType, String objTag, Object value) {
            XmlBinder.bind(this, objTag, value);
        }

        public String getAdId() {
            return adId;
        }

        public String getApiFramework() {
            return apiFramework;
        }

        public VASTCreativeExtensions getCreativeExtensions() {
            return creativeExtensions;
        }

        public String getId() {
            return id;
        }

        public VASTLinear getLinear() {
            return linear;
        }

        public int getSequence() {
            return sequence;
        }
    }
}
