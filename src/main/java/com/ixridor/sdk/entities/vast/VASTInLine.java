/*
 * Models an InLine ad body: text fields (title, advertiser, survey, description), repeated Error
 * texts and Impression objects, and nested Pricing, Extensions, Creatives and AdSystem objects.
 * defineObject forwards each tag name and value to XmlBinder.bind. The impression and error lists
 * are created on first read, so those getters never return null. The other getters return whatever
 * was bound, possibly null.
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

@XmlClass(tagName = "InLine")
public class VASTInLine implements XmlParsable, Serializable {

    @XmlProperty(classType = String.class, tagName = "AdTitle", tagType = TagType.TEXT)
    String adTitle;
    /**
     * Declared as a TEXT-kind ARRAY of String, so entries are plain strings rather than wrapper
     * objects.
     */
    @XmlProperty(classType = String.class, objType = ObjType.ARRAY, tagName = "Error", tagType = TagType.TEXT)
    ArrayList<String> error;
    @XmlProperty(classType = VASTImpression.class, objType = ObjType.ARRAY, tagName = "Impression", tagType = TagType.TAG)
    ArrayList<VASTImpression> impression;
    @XmlProperty(classType = String.class, tagName = "Advertiser", tagType = TagType.TEXT)
    String advertiser;
    @XmlProperty(classType = VASTPricing.class, tagName = "Pricing", tagType = TagType.TAG)
    VASTPricing pricing;
    @XmlProperty(classType = String.class, tagName = "Survey", tagType = TagType.TEXT)
    String survey;
    @XmlProperty(classType = VASTExtensions.class, tagName = "Extensions", tagType = TagType.TAG)
    VASTExtensions extensions;
    @XmlProperty(classType = VASTCreatives.class, tagName = "Creatives", tagType = TagType.TAG)
    VASTCreatives creatives;
    @XmlProperty(classType = VASTAdSystem.class, tagName = "AdSystem", tagType = TagType.TAG)
    VASTAdSystem adSystem;
    @XmlProperty(classType = String.class, tagName = "Description", tagType = TagType.TEXT)
    String description;


    /**
     * Creates and stores an empty list on first call when nothing was bound; the returned list is
     * the live field, so adding to it changes this ad.
     */
    public ArrayList<VASTImpression> getImpression() {
        if (impression == null) {
            impression = new ArrayList<>();
        }
        return impression;
    }

    /**
     * Accepts null; the next getImpression call then replaces it with a fresh empty list.
     */
    public void setImpression(ArrayList<VASTImpression> impression) {
        this.impression = impression;
    }

    public ArrayList<String> getError() {
        if (error == null) {
            error = new ArrayList<>();
        }
        return error;
    }

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }


    public VASTAdSystem getAdSystem() {
        return adSystem;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdvertiser() {
        return advertiser;
    }


    /**
     * May return null when the ad has no Creatives tag, so code walking into the creatives must
     * check first.
     */
    public VASTCreatives getCreatives() {
        return creatives;
    }

    public String getDescription() {
        return description;
    }

    public VASTExtensions getExtensions() {
        return extensions;
    }

    public VASTPricing getPricing() {
        return pricing;
    }

    public String getSurvey() {
        return survey;
    }


}
