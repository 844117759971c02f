/*
 * Maps a TrackingEvents element to a list of Tracking entries, each holding an event name, an
 * offset attribute and the element's own text. Both classes forward parser callbacks to XmlBinder,
 * and the @XmlProperty annotations say which tag or attribute fills which field. The nested class
 * also reads the offset string either as a percentage or as a time, and identifyOffsetType tells
 * callers which of the two readings applies.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.ObjType;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;
import com.ixridor.sdk.utils.StringUtils;
import com.ixridor.sdk.utils.TimeSplitObject;

import java.io.Serializable;
import java.util.ArrayList;

@XmlClass(tagName = "TrackingEvents")
public class VASTTrackingEvents implements XmlParsable, Serializable
{
    @XmlProperty(tagName = "Tracking", tagType = TagType.TAG, classType = VASTTracking.class, objType = ObjType.ARRAY)
    ArrayList<VASTTracking> events;

    public ArrayList<VASTTracking> getEvents() {
        // Creates an empty list on first access, so callers can iterate without a null check even
        // when no Tracking tag was bound.
        if(events == null){
            events = new ArrayList<VASTTracking>();
        }
        return events;
    }

    @Override
    public void defineObject(TagType tagType, String tagName, Object value) {
        XmlBinder.bind(this, tagName, value);
    }

    public void setEvents(ArrayList<VASTTracking> events) {
        this.events = events;
    }


    @XmlClass(tagName = "Tracking")
    public static class VASTTracking implements XmlParsable, Serializable
    {
        @XmlProperty(tagName = "event", tagType = TagType.ATTRIBUTE, classType = String.class)
        String event;

        @XmlProperty(tagName = "offset", tagType = TagType.ATTRIBUTE, classType = String.class)
        String offset;

        /**
         * The __self-text name binds the element's own text content rather than a child tag.
         */
        @XmlProperty(tagName = "__self-text", tagType = TagType.TEXT, classType = String.class)
        String text;

        public long getOffsetAsTime()
        {
            return new TimeSplitObject(offset).calcMillis();
        }

        public long getOffsetAsPercent()
        {
            // An offset that StringUtils.isEmpty reports as empty counts as 0 percent.
            if(StringUtils.isEmpty(offset))
                return 0;
            try
            {
                // Every % sign is stripped before parsing, so "25%" gives 25. A value such as
                // "12.5%" fails to parse as a long and is caught below, so it also gives 0.
                return Long.parseLong(offset.replaceAll("%", ""));
            } catch (NumberFormatException e)
            {
                return 0;
            }
        }

        public OffsetType identifyOffsetType()
        {
            // The checks run in order: an empty offset is UNIDENTIFIED, then any % makes it
            // PERCENT, and only after that is it parsed as a time.
            if(StringUtils.isEmpty(getOffset()))
            {
                return OffsetType.UNIDENTIFIED;
            }
            if(getOffset().contains("%"))
            {
                return OffsetType.PERCENT;
            }
            // Only a positive millisecond result counts as TIME, so an offset that works out to
            // exactly zero is reported as UNIDENTIFIED.
            if(new TimeSplitObject(offset).calcMillis() > 0)
            {
                return OffsetType.TIME;
            } else
            {
                return OffsetType.UNIDENTIFIED;
            }
        }

        @Override
        public void defineObject(TagType tagType, String tagName, Object value) {
            XmlBinder.bind(this, tagName, value);
        }

        public String getEvent() {
            return event;
        }

        public String getOffset() {
            return offset;
        }

        public String getText() {
            return text;
        }

        public enum OffsetType
        {
            /**
             * getValue exposes these integers: -1, 0 and 1.
             */
            UNIDENTIFIED(-1), TIME(0), PERCENT(1);

            OffsetType(int value){
                this.value = value;
            }

            int value;
            public int getValue()
            {
                return value;
            }
        }
    }
}
