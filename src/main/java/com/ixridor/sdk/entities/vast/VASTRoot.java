/*
 * Top of a parsed ad response: the version attribute, the ad children and the Error texts of a
 * VAST element are bound into fields through XmlBinder. Extending ContractEntity lets the result
 * be used wherever that type is expected.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.ObjType;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.parsers.vast.XmlBinder;

import java.io.Serializable;
import java.util.ArrayList;

@XmlClass(tagName = "VAST")
public class VASTRoot extends ContractEntity implements XmlParsable, Serializable {
    @XmlProperty(tagName = "version", tagType = TagType.ATTRIBUTE, classType = String.class)
    String version;
    /**
     * Repeated ad tags gather into this list of VASTAd objects.
     */
    @XmlProperty(tagName = "ad", tagType = TagType.TAG, classType = VASTAd.class, objType = ObjType.ARRAY)
    ArrayList<VASTAd> ads;
    /**
     * Error is bound as text, so each Error element adds its string content to the list. Unlike
     * the lazily created lists in VASTTrackingEvents, getErrors and getAds return the field as is,
     * which stays null until something is bound into it.
     */
    @XmlProperty(tagName = "Error", tagType = TagType.TEXT, classType = String.class, objType = ObjType.ARRAY)
    ArrayList<String> errors;

    @Override
    public void defineObject(TagType tagType, String tagName, Object value) {
        XmlBinder.bind(this, tagName, value);
    }

    public ArrayList<VASTAd> getAds() {
        return ads;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public String getVersion() {
        return version;
    }
}
