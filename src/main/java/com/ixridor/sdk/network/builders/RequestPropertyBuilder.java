/*
 * Collects request parameters as property objects in an ordered list and renders them as either a
 * JSON string or a URL query string, depending on which factory created the builder. Each add
 * method appends to the shared list and returns the builder for chaining. The null-handling flags
 * only affect adds made after they are set, so configure them first. The list is null only when
 * startPropertyBuilder is given null; in that case every method that checks it throws
 * AdParameterException instead of adding or building.
 */
package com.ixridor.sdk.network.builders;

import com.ixridor.sdk.network.NetworkSettings;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.exceptions.AdParameterException;
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.network.mraid.properties.MraidCustomProperty;
import com.ixridor.sdk.network.mraid.properties.MraidMasterTagProperty;
import com.ixridor.sdk.network.mraid.properties.MraidPlacementProperty;
import com.ixridor.sdk.network.mraid.properties.MraidPublisherIdProperty;
import com.ixridor.sdk.network.mraid.properties.SimpleMraidProperty;
import com.ixridor.sdk.utils.AdSize;

import java.util.ArrayList;

@Deprecated
public class RequestPropertyBuilder {

    /**
     * Message used for every AdParameterException thrown when the property list is null.
     */
    public static final String
            ERROR_UNIINITIALIZED = "To start using builder invoke start[Json|Get]Builder() method. ";

    private Type mType;
    /**
     * Keeps insertion order and allows duplicate keys, so adding the same key twice renders both
     * entries.
     */
    private ArrayList<MraidBaseProperty> properties;
    private boolean ignoreNull = false;
    private boolean throwOnNull = false;

    /**
     * Set once custom parameters are appended and never reset, so it stays true for the rest of
     * this builder's life.
     */
    private boolean hasCustomData = false;

    private RequestPropertyBuilder(Type type) {
        mType = type;
        properties = new ArrayList<>();
    }

    private RequestPropertyBuilder(Type type, ArrayList<MraidBaseProperty>
            properties) {
        mType = type;
        // Stores the caller's list itself, so later adds are visible to the caller and a null list
        // leaves the builder unusable.
        this.properties = properties;
    }

    public static RequestPropertyBuilder startJsonBuilder() {
        return new RequestPropertyBuilder(Type.JSON);
    }

    public static RequestPropertyBuilder startGetBuilder() {
        return new RequestPropertyBuilder(Type.GET);
    }

    public static RequestPropertyBuilder startPropertyBuilder(
            ArrayList<MraidBaseProperty> properties) {
        return new RequestPropertyBuilder(Type.JSON, properties);
    }

    public RequestPropertyBuilder addProperty(String key, String
            value) throws AdParameterException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        // With ignoreNull off, a null value is still passed on to the created property and added.
        if (value == null && ignoreNull) {
            return this;
        }
        MraidBaseProperty property = SimpleMraidProperty
                .createWithKeyAndValue(key, value);
        properties.add(property);
        return this;
    }

    /**
     * Will never add a property with a null value to a request, however can throw an {@link AdParameterException} if
     * properties are not initialized
     *
     * @param key   request parameter
     * @param value request value
     * @return An instance of this builder class
     * @throws {@link AdParameterException} Parameter exception with a particular error
     */
    public RequestPropertyBuilder addNullessProperty(String key, String value) throws AdParameterException {
        // Null is checked before initialization, so on a builder with a null list,
        // addNullessProperty("k", null) returns quietly, while addNullessProperty("k", "v")
        // throws.
        if (value == null) {
            return this;
        }
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        MraidBaseProperty property = SimpleMraidProperty
                .createWithKeyAndValue(key, value);
        properties.add(property);
        return this;
    }

    public RequestPropertyBuilder addProperty(
            MraidBaseProperty property) throws AdParameterException,
            IllegalArgumentException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        // throwOnNull is tested before ignoreNull, so with both set a null property throws; with
        // neither set, a null element is appended to the list.
        if (property == null && throwOnNull) {
            throw new IllegalArgumentException("Trying to add null property");
        }
        if (property == null && ignoreNull) {
            return this;
        }
        properties.add(property);
        return this;
    }

    /**
     * Adds a master tag to the request. Throws if the master tag is not valid.
     *
     * @param newTag master tag id
     */
    public RequestPropertyBuilder addMasterTag(int newTag) throws AdParameterException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        MraidMasterTagProperty property = MraidMasterTagProperty.createWithMasterTag(
                newTag);
        // An invalid tag throws and nothing is appended, so the list keeps only what was added
        // before this call.
        if (!property.isValid()) {
            throw new AdParameterException("No master tag id is set. Skipping parameter generation.");
        }
        properties.add(property);
        return this;
    }

    /**
     * Adds the placement size. Interstitial placements always get a 1x1 size,
     * other placements get the given size if it is set.
     */
    public RequestPropertyBuilder addSize(AdformEnum.PlacementType placementType, AdSize size) throws AdParameterException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        // Interstitials always get a 1x1 placement and ignore size, even when it is null; other
        // types with a null size add nothing.
        if (placementType == AdformEnum.PlacementType.INTERSTITIAL) {
            MraidBaseProperty property = MraidPlacementProperty.createWithSize(1, 1);
            properties.add(property);
        } else if (size != null) {
            MraidBaseProperty property = MraidPlacementProperty.createWithDimension(size.toDimen());
            properties.add(property);
        }
        return this;
    }

    /**
     * Adds the publisher id and, if ready for sending, custom parameters to the request.
     */
    public RequestPropertyBuilder addCustomParamsAndPublisherId() throws AdParameterException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        MraidPublisherIdProperty property = MraidPublisherIdProperty.createWithPublisherId(NetworkSettings.getPublisherId());
        // An invalid publisher id also suppresses custom data, because that branch is nested
        // inside this check.
        if (property.isValid()) {
            properties.add(property);
            if (NetworkSettings.isCustomDataReadyForSending()) {
                MraidCustomProperty cProperty = MraidCustomProperty.createWithCustomParams(NetworkSettings.getCustomData());
                properties.add(cProperty);
                hasCustomData = true;
            }
        }
        return this;
    }

    public ArrayList<MraidBaseProperty> getPropertyList() throws AdParameterException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        } else {
            // Returns the live list, so changes made by the caller affect later build() output.
            return properties;
        }
    }

    public String build() throws AdParameterException {
        if (properties == null) {
            throw new AdParameterException(ERROR_UNIINITIALIZED);
        }
        // Only JSON and GET are rendered; a builder of any other type returns null from build().
        if (mType == Type.JSON) {
            return MraidBaseProperty.getRequestPropertiesToString(
                    properties);
        } else if (mType == Type.GET) {
            return MraidBaseProperty.getUrlPropertiesToString(properties);
        }
        return null;
    }

    public boolean hasCustomData() {
        return hasCustomData;
    }

    /**
     * Affects only later addProperty calls; nothing already in the list is removed.
     */
    public RequestPropertyBuilder setIgnoreNull(boolean ignoreNull) throws AdParameterException {
        this.ignoreNull = ignoreNull;
        return this;
    }

    public RequestPropertyBuilder setThrowOnNull(boolean throwOnNull) throws
            AdParameterException {
        // Only addProperty(MraidBaseProperty) reads this flag.
        this.throwOnNull = throwOnNull;
        return this;
    }

    /**
     * No factory here creates UNSPECIFIED, so build() returns null only for a builder holding that
     * value.
     */
    public enum Type {
        UNSPECIFIED,
        JSON,
        GET
    }

}
