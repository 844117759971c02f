/*
 * Pairs a Schedule element's Type and Offsets children with a runtime list of times already
 * played. The two annotated fields are filled by XmlBinder.bind through defineObject or by the
 * setters. shownTimes is not annotated; it is filled only through addShownTime and queried by
 * isAlreadyShown.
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

@XmlClass(tagName = "Schedule")
public class VASTMidRollSchedule implements XmlParsable, Serializable {
    @XmlProperty(classType = VASTMidRollType.class, tagName = "Type", tagType = TagType.TAG, objType = ObjType.SINGLE)
    VASTMidRollType type;
    @XmlProperty(classType = VASTOffsets.class, tagName = "Offsets", tagType = TagType.TAG)
    VASTOffsets offsets;
    /**
     * Starts empty for every instance and is not transient, so it is serialized with the schedule.
     */
    private ArrayList<Long> shownTimes = new ArrayList<>();

    public void addShownTime(long time) {
        shownTimes.add(time);
    }

    /**
     * contains compares boxed Long values with equals, so 30 matches a recorded 30; addShownTime
     * does not check for duplicates.
     */
    public boolean isAlreadyShown(long time) {
        return shownTimes.contains(time);
    }

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public VASTOffsets getOffsets() {
        return offsets;
    }

    public ArrayList<Long> getShownTimes() {
        return shownTimes;
    }

    public VASTMidRollType getType() {
        return type;
    }

    public void setOffsets(VASTOffsets offsets) {
        this.offsets = offsets;
    }

    public void setType(VASTMidRollType type) {
        this.type = type;
    }
}
