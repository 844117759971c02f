/*
 * Represents an Extensions element as a list of Extension entries. Each entry can hold a
 * CustomTracking block, a Schedule block bound as VASTMidRollSchedule, its own text and a type
 * attribute. Binding goes through defineObject to XmlBinder.bind in both classes.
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

@XmlClass(tagName = "Extensions")
public class VASTExtensions implements XmlParsable, Serializable {

    @XmlProperty(classType = VASTExtension.class, tagName = "Extension", tagType = TagType.TAG, objType = ObjType.ARRAY)
    ArrayList<VASTExtension> extensions;

    /**
     * Creates and stores an empty list when none was bound, so this getter never returns null and
     * later calls share the same list; adding to it changes this object.
     */
    public ArrayList<VASTExtension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<>();
        }
        return extensions;
    }

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    @XmlClass(tagName = "Extension")
    public static class VASTExtension implements XmlParsable, Serializable {
        @XmlProperty(classType = VASTCustomTracking.class, tagName = "CustomTracking", tagType = TagType.TAG)
        VASTCustomTracking customTracking;
        /**
         * Bound from the Schedule tag; null when the extension has none.
         */
        @XmlProperty(classType = VASTMidRollSchedule.class, tagName = "Schedule", tagType = TagType.TAG)
        VASTMidRollSchedule midRollSchedule;
        @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
        String text;
        @XmlProperty(classType = String.class, tagName = "type", tagType = TagType.ATTRIBUTE)
        String type;

        @Override
        public void defineObject(TagType tagType, String objTag, Object value) {
            XmlBinder.bind(this, objTag, value);
        }

        /**
         * Returns null when no CustomTracking was bound; there is no lazy default here.
         */
        public VASTCustomTracking getCustomTracking() {
            return customTracking;
        }

        public VASTMidRollSchedule getMidRollSchedule() {
            return midRollSchedule;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }
    }
}
