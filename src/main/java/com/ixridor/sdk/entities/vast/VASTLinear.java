/*
 * Models a Linear creative and derives its skip point. getSkipOffsetSeconds reads skipoffset
 * either as a percentage of the Duration text or as an absolute time. Both forms are converted
 * through parseDuration, which tries HH:mm:ss and then HH:mm:ss.SSS in UTC. Tracking events and
 * video clicks are created empty on first read.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@XmlClass(tagName = "Linear")
public class VASTLinear implements XmlParsable, Serializable {
    @XmlProperty(classType = VASTAdParameters.class, tagName = "AdParameters", tagType = TagType.TAG)
    VASTAdParameters adParameters;
    @XmlProperty(classType = String.class, tagName = "Duration", tagType = TagType.TEXT)
    String duration;
    @XmlProperty(classType = VASTIcons.class, tagName = "Icons", tagType = TagType.TAG)
    VASTIcons icons;
    @XmlProperty(classType = VASTMediaFiles.class, tagName = "MediaFiles", tagType = TagType.TAG)
    VASTMediaFiles mediaFiles;
    @XmlProperty(classType = String.class, tagName = "skipoffset", tagType = TagType.ATTRIBUTE)
    String skipoffset;

    @XmlProperty(classType = VASTTrackingEvents.class, tagName = "TrackingEvents", tagType = TagType.TAG)
    VASTTrackingEvents trackingEvents;
    @XmlProperty(classType = VASTVideoClicks.class, tagName = "VideoClicks", tagType = TagType.TAG)
    VASTVideoClicks videoClicks;

    public long getSkipOffsetSeconds() {

        // Stays 0 when skipoffset is null or empty, or when the needed time cannot be parsed.
        long skipOffset = 0;
        if (skipoffset != null && skipoffset.contains("%")) {
            // Drops the last character, so "25%" gives 25; the "%" must come last or parseInt
            // throws NumberFormatException.
            int percent = Integer.parseInt(skipoffset.substring(0, skipoffset.length() - 1));
            Date durationDate = parseDuration(duration);
            if (durationDate != null) {
                // Long division to whole seconds comes first, then the percentage is applied in
                // float and truncated: "00:00:40" at 25% gives 40 s, and 40 / 100 * 25 = 10.
                skipOffset = (long) (durationDate.getTime() / 1000 / 100f * percent);
            }
        } else {
            Date durationDate = parseDuration(skipoffset);
            if (durationDate != null) {
                skipOffset = durationDate.getTime() / 1000;
            }
        }
        return skipOffset;
    }


    public VASTTrackingEvents getTrackingEvents() {
        // Created and kept on first read, so this getter and getVideoClicks never return null.
        if (trackingEvents == null) {
            trackingEvents = new VASTTrackingEvents();
        }
        return trackingEvents;
    }

    public VASTVideoClicks getVideoClicks() {
        if (videoClicks == null) {
            videoClicks = new VASTVideoClicks();
        }
        return videoClicks;
    }

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public Date parseDuration(String time) {
        Date date = null;
        if (time != null && time.length() > 0) {
            // DateFormat.parse ignores trailing text, so "00:00:05.500" already succeeds here with
            // its fraction dropped; the SSS pattern is tried only when this one fails.
            date = parseDuration(time, new SimpleDateFormat("HH:mm:ss"));
            if (date == null) {
                date = parseDuration(time, new SimpleDateFormat("HH:mm:ss.SSS"));
            }
        }
        return date;
    }

    private Date parseDuration(String dateString, DateFormat dateFormat) {
        Date date = null;
        try {
            // In UTC the parsed time of day equals milliseconds since the epoch, so getTime() is
            // the duration itself; a local zone would shift it by the zone offset.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // A failure yields only a stack trace and a null return, which tells the caller to try
            // the next pattern.
            e.printStackTrace();
        }
        return date;
    }

    public VASTAdParameters getAdParameters() {
        return adParameters;
    }

    public String getDuration() {
        return duration;
    }

    public VASTIcons getIcons() {
        return icons;
    }

    public VASTMediaFiles getMediaFiles() {
        return mediaFiles;
    }

    public String getSkipoffset() {
        return skipoffset;
    }

}
