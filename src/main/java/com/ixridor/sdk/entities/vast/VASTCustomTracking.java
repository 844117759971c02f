/*
 * Collects the Tracking children of a CustomTracking element, each pairing an event attribute with
 * the element's text content. defineObject on both classes forwards the tag name and value to
 * XmlBinder.bind, and setTracking lets other code replace the whole list.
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

@XmlClass(tagName = "CustomTracking")
public class VASTCustomTracking implements XmlParsable, Serializable {
    /**
     * Null until a Tracking tag is bound or setTracking is called; getTracking returns the live
     * list, so edits through it change this object.
     */
    @XmlProperty(classType = VASTTracking.class, tagName = "Tracking", objType = ObjType.ARRAY, tagType = TagType.TAG)
    ArrayList<VASTTracking> tracking;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public ArrayList<VASTTracking> getTracking() {
        return tracking;
    }

    public void setTracking(ArrayList<VASTTracking> tracking) {
        this.tracking = tracking;
    }

    @XmlClass(tagName = "Tracking")
    public static class VASTTracking implements XmlParsable, Serializable {
        @XmlProperty(classType = String.class, tagName = "event", tagType = TagType.ATTRIBUTE)
        String event;
        /**
         * Text content of the Tracking element, keyed by "__self-text" like the other text-bearing
         * classes in this package.
         */
        @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
        String text;

        @Override
        public void defineObject(TagType tagType, String objTag, Object value) {
            XmlBinder.bind(this, objTag, value);
        }

        public String getEvent() {
            return event;
        }

        public String getText() {
            return text;
        }
    }
}
