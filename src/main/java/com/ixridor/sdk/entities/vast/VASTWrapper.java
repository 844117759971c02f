/*
 * Maps a Wrapper element: three boolean attributes, an AdSystem, a VASTAdTagURI, Error texts,
 * Impression entries, Creatives and Extensions. Parser callbacks go to defineObject, which hands
 * them to XmlBinder, and the @XmlProperty annotations say which tag or attribute fills each field.
 * The class only holds this data and returns it through getters.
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

@XmlClass(tagName = "Wrapper")
public class VASTWrapper implements XmlParsable, Serializable {
    /**
     * The initializer makes this flag start as true; the other two flags start as false, so each
     * keeps its starting value unless binding overwrites it.
     */
    @XmlProperty(tagName = "followAdditionalWrappers", tagType = TagType.ATTRIBUTE, classType = Boolean.class)
    boolean followAdditionalWrappers = true;
    @XmlProperty(tagName = "allowMultipleAds", tagType = TagType.ATTRIBUTE, classType = Boolean.class)
    boolean allowMultipleAds;
    @XmlProperty(tagName = "fallbackOnNoAd", tagType = TagType.ATTRIBUTE, classType = Boolean.class)
    boolean fallbackOnNoAd;
    @XmlProperty(tagName = "AdSystem", tagType = TagType.TAG, classType = VASTAdSystem.class)
    VASTAdSystem adSystem;
    @XmlProperty(tagName = "VASTAdTagURI", tagType = TagType.TAG, classType = VASTAdTagURI.class)
    VASTAdTagURI adTagUri;
    /**
     * Bound as text, so each Error element adds its string content to the list.
     */
    @XmlProperty(tagName = "Error", tagType = TagType.TEXT, classType = String.class, objType = ObjType.ARRAY)
    ArrayList<String> error;
    /**
     * Repeated Impression tags gather into this list.
     */
    @XmlProperty(tagName = "Impression", tagType = TagType.TAG, classType = VASTImpression.class, objType = ObjType.ARRAY)
    ArrayList<VASTImpression> impression;
    @XmlProperty(tagName = "Creatives", tagType = TagType.TAG, classType = VASTCreatives.class)
    VASTCreatives creatives;
    @XmlProperty(tagName = "Extensions", tagType = TagType.TAG, classType = VASTExtensions.class)
    VASTExtensions extensions;

    @Override
    public void defineObject(TagType tagType, String tagName, Object value) {
        XmlBinder.bind(this, tagName, value);
    }

    /**
     * These getters return the fields as is, so the object and list getters give null for any part
     * the element did not contain.
     */
    public VASTAdSystem getAdSystem() {
        return adSystem;
    }

    public VASTAdTagURI getAdTagUri() {
        return adTagUri;
    }

    public VASTCreatives getCreatives() {
        return creatives;
    }

    public ArrayList<String> getError() {
        return error;
    }

    public VASTExtensions getExtensions() {
        return extensions;
    }

    public ArrayList<VASTImpression> getImpression() {
        return impression;
    }

    public boolean isAllowMultipleAds() {
        return allowMultipleAds;
    }

    public boolean isFallbackOnNoAd() {
        return fallbackOnNoAd;
    }

    public boolean isFollowAdditionalWrappers() {
        return followAdditionalWrappers;
    }
}
