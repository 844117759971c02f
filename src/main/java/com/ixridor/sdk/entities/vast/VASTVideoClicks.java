/*
 * Maps a VideoClicks element to three groups of click data: a list of ClickTracking entries, one
 * ClickThrough and a list of CustomClick entries. Each nested class forwards parser callbacks to
 * XmlBinder and binds an id attribute plus the element's own text. All three implement
 * BaseClickEventTracking, so code that only needs the id and text can treat them alike.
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

@XmlClass(tagName = "VideoClicks")
public class VASTVideoClicks implements XmlParsable, Serializable
{
    /**
     * Declared as an array, so every ClickTracking tag is added to this list.
     */
    @XmlProperty(tagName = "ClickTracking", tagType = TagType.TAG, classType = VASTClickTracking.class, objType = ObjType.ARRAY)
    ArrayList<VASTClickTracking> clickTracking;

    /**
     * Not declared as an array, so only a single ClickThrough object is kept here, not a list.
     */
    @XmlProperty(tagName = "ClickThrough", tagType = TagType.TAG, classType = VASTClickThrough.class)
    VASTClickThrough clickThrough;

    @XmlProperty(tagName = "CustomClick", tagType = TagType.TAG, classType = VASTCustomClick.class, objType = ObjType.ARRAY)
    ArrayList<VASTCustomClick> customClick;

    public ArrayList<VASTClickTracking> getClickTracking() {
        // Both list getters create an empty list on first access and never return null.
        if(clickTracking == null){
            clickTracking = new ArrayList<VASTClickTracking>();
        }
        return clickTracking;
    }

    public ArrayList<VASTCustomClick> getCustomClick() {
        if(customClick == null){
            customClick = new ArrayList<VASTCustomClick>();
        }
        return customClick;
    }

    @Override
    public void defineObject(TagType tagType, String tagName, Object value)
    {
        XmlBinder.bind(this, tagName, value);
    }

    /**
     * Unlike the list getters, this returns the field as is, so it is null when the element had no
     * ClickThrough.
     */
    public VASTClickThrough getClickThrough()
    {
        return clickThrough;
    }

    /**
     * The shared view of the three click types: an id and the text content of the element.
     */
    public static interface BaseClickEventTracking
    {
        String getId();
        String getText();
    }


    @XmlClass(tagName = "ClickTracking")
    public static class VASTClickTracking implements XmlParsable, Serializable, BaseClickEventTracking
    {
        @XmlProperty(tagName = "id", tagType = TagType.ATTRIBUTE, classType = String.class)
        String id;

        /**
         * The __self-text name binds the element's own text content instead of a child tag.
         */
        @XmlProperty(tagName = "__self-text", tagType = TagType.TEXT, classType = String.class)
        String text;

        @Override
        public void defineObject(TagType tagType, String tagName, Object value)
        {
            XmlBinder.bind(this, tagName, value);
        }

        @Override
        public String getId()
        {
            return id;
        }

        @Override
        public String getText()
        {
            return text;
        }
    }

    /**
     * Has the same fields and binding as VASTClickTracking; only the tag name differs.
     */
    @XmlClass(tagName = "ClickThrough")
    public static class VASTClickThrough implements XmlParsable, Serializable, BaseClickEventTracking
    {
        @XmlProperty(tagName = "id", tagType = TagType.ATTRIBUTE, classType = String.class)
        String id;
        @XmlProperty(tagName = "__self-text", tagType = TagType.TEXT, classType = String.class)
        String text;

        @Override
        public void defineObject(TagType tagType, String tagName, Object value)
        {
            XmlBinder.bind(this, tagName, value);
        }

        @Override
        public String getId()
        {
            return id;
        }

        @Override
        public String getText() {
            return text;
        }
    }

    /**
     * Has the same id and text binding, declared for CustomClick tags.
     */
    @XmlClass(tagName = "CustomClick")
    public static class VASTCustomClick implements XmlParsable, Serializable, BaseClickEventTracking
    {
        @XmlProperty(tagName = "id", tagType = TagType.ATTRIBUTE, classType = String.class)
        String id;

        @XmlProperty(tagName = "__self-text", tagType = TagType.TEXT, classType = String.class)
        String text;

        @Override
        public void defineObject(TagType tagType, String tagName, Object value)
        {
            XmlBinder.bind(this, tagName, value);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
