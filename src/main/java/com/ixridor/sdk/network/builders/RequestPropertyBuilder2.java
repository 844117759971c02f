package com.ixridor.sdk.network.builders;

import com.ixridor.sdk.network.NetworkSettings;
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.network.mraid.properties.MraidCreativeDimensionsProperty;
import com.ixridor.sdk.network.mraid.properties.MraidCustomDataProperty;
import com.ixridor.sdk.network.mraid.properties.MraidCustomProperty;
import com.ixridor.sdk.network.mraid.properties.MraidMasterTagProperty;
import com.ixridor.sdk.network.mraid.properties.MraidPriceProperty;
import com.ixridor.sdk.network.mraid.properties.MraidPublisherIdProperty;
import com.ixridor.sdk.network.mraid.properties.SimpleMraidProperty2;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.SmartAdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * This is a builder that lets you generate a request or query string in desired format. Every parameter that
 * fails to be created will not be added to the final string. You also have an option to throw exceptions on every failed
 * step during generation. Using {@link #getPropertyAsArrayList()} will let you get an intermediate {@link ArrayList} with successful entries.
 * Using {@link #getProperties()} - will let you get a map of properties with last overrides.
 * @see MraidBaseProperty to create entries for this builder.
 * Example of usage:
 * <p><pre lang="java">
 * final RequestPropertyBuilder2 builder = RequestPropertyBuilder2.init(Type.JSON);
 * //Add price to the request
 * builder.addProperty(new MraidPriceProperty(0.02f));
 * //Include AdSizes that were setup previously
 * builder.addSizes(targetingParams.getCurrentAdSize(), targetingParams.getAdSizes(), excludeCreativeSizes);
 * //Get a String formatted (JSON or query string) from the previously added parameters
 * final String mData = builder.build();
 * </pre><p>
 */
public class RequestPropertyBuilder2 {
    /**
     * Type is JSON or GET. A builder created with a null Type makes build() return null.
     */
    private Type type;
    /**
     * Keyed by property key. Re-putting an existing key replaces the value but keeps the key's
     * first position, because a LinkedHashMap keeps insertion order on re-insert. Output order is
     * therefore first-add order with last-add values.
     */
    private LinkedHashMap<String, MraidBaseProperty> properties;
    private boolean throwOnNull = false;
    /**
     * Set through setUseQuotesOnKey and passed as the useBrackets argument of
     * SimpleMraidProperty2. It only affects simple properties added after it is set.
     */
    private boolean defaultUseBrackets = false;
    private boolean hasCustomData = false;

    /**
     * Private constructor for this builder. Users will init using init methods.
     */
    private RequestPropertyBuilder2() {
        type = Type.JSON;
        properties = new LinkedHashMap<>();
    }

    private RequestPropertyBuilder2(Type type) {
        this.type = type;
        properties = new LinkedHashMap<>();
    }

    private RequestPropertyBuilder2(Type type, LinkedHashMap<String, MraidBaseProperty>
            properties) {
        this.type = type;
        this.properties = properties;
        // A null map is replaced with an empty one, so no later method has to guard against null
        // properties.
        if (properties == null) this.properties = new LinkedHashMap<>();
    }

    /**
     * Initialize a builder. Use every other method to add entries and {@link #build()} to
     * get the final string.
     *
     * @return An instance of the builder.
     */
    public static RequestPropertyBuilder2 init() {
        return new RequestPropertyBuilder2(Type.JSON);
    }

    /**
     * Initialize a builder with a given {@link Type}. Use every other method to add entries and {@link #build()} to
     * get the final string.
     *
     * @param type Type of the request you want to generate.
     * @return An instance of the builder.
     */
    public static RequestPropertyBuilder2 init(Type type) {
        return new RequestPropertyBuilder2(type);
    }

    /**
     * Initialize a builder with a map of entries you want to generate the request from. Note, that type will automatically be {@link Type#JSON}.
     * Use every other method to add entries and {@link #build()} to get the final string.
     * If the map is {@code null}, an empty map is used.
     *
     * @param properties {@link LinkedHashMap} of {@link MraidBaseProperty} instances.
     * @return An instance of the builder.
     */
    public static RequestPropertyBuilder2 init(LinkedHashMap<String, MraidBaseProperty>
                                                       properties) {
        return new RequestPropertyBuilder2(Type.JSON, properties);
    }

    /**
     * Add a simple property to the request with a given key and value.
     * Note that {@code addProperty(String key, null)} will not add the parameter to the query string.
     * Note that {@link SimpleMraidProperty2} will be used to create the property with the builder's
     * default quote usage on the key, which is {@code false} unless changed with {@link #setUseQuotesOnKey(boolean)}.
     * Alternatively create your own {@link MraidBaseProperty} and pass it into {@link #addProperty(MraidBaseProperty)}
     *
     * @param key   key of a property you want to add
     * @param value value of a property. Properties with {@code null} value will be ignored.
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 addProperty(String key, String
            value) {
        return addProperty(key, value, defaultUseBrackets);
    }

    /**
     * Same as {@link #addProperty(String, String)} but property will override default usage of quotes on key.
     *
     * @param key         key of a property you want to add
     * @param value       value of a property. Properties with {@code null} value will be ignored.
     * @param useBrackets overridden value for bracket usage
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 addProperty(String key, String value, boolean useBrackets) {
        try {
            // An IllegalArgumentException from the factory is swallowed unless throwOnNull is set.
            // When it is rethrown, only the message is carried over, not the original exception.
            // On failure the key keeps its previous entry, if it had one.
            properties.put(key, SimpleMraidProperty2.createWithKeyAndValue(key, value, useBrackets));
        } catch (IllegalArgumentException e) {
            if (throwOnNull)
                throw new IllegalArgumentException("Error trying to add a property. " + e.getMessage());
        }
        return this;
    }

    /**
     * Add a simple property to the request with a given key and value. This method takes integer as property value unlike {@link #addProperty(String, String)}.
     *
     * @param key   key of a property you want to add
     * @param value value of a property.
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 addProperty(String key, int
            value) {
        return addProperty(key, value, defaultUseBrackets);
    }

    /**
     * Same as {@link #addProperty(String, int)} but a property will override default usage of quotes on key.
     *
     * @param key         key of a property you want to add
     * @param value       value of a property.
     * @param useBrackets overridden value for bracket usage
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 addProperty(String key, int value, boolean useBrackets) {
        try {
            properties.put(key, SimpleMraidProperty2.createWithKeyAndValue(key, value, useBrackets));
        } catch (IllegalArgumentException e) {
            if (throwOnNull)
                throw new IllegalArgumentException("Error trying to add a property. " + e.getMessage());
        }
        return this;
    }

    /**
     * Add a simple property to the request with a given key and a value. This method takes a {@code float} as property value unlike {@link #addProperty(String, String)}.
     *
     * @param key   key of a property you want to add
     * @param value value of a property.
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 addProperty(String key, float value) {
        return addProperty(key, value, defaultUseBrackets);
    }

    /**
     * Same as {@link #addProperty(String, float)} but a property will override a default usage of quotes on key.
     *
     * @param key         key of a property you want to add
     * @param value       value of a property.
     * @param useBrackets overridden value for bracket usage
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 addProperty(String key, float value, boolean useBrackets) {
        try {
            properties.put(key, SimpleMraidProperty2.createWithKeyAndValue(key, value, useBrackets));
        } catch (IllegalArgumentException e) {
            if (throwOnNull)
                throw new IllegalArgumentException("Error trying to add a property. " + e.getMessage());
        }
        return this;
    }

    /**
     * Adds a property to the querystring.
     * Note that if a property with the same key is added - it will be overwritten by the latest one.
     *
     * @param property An instance of a property. Can be {@code null} based on current configuration.
     * @return An instance of a builder.
     * @see #setThrowOnNull(boolean)
     */
    public RequestPropertyBuilder2 addProperty(MraidBaseProperty
                                                       property) {
        // throwOnNull only decides between throwing and silently skipping. A null is never stored
        // in the map.
        if (property == null && throwOnNull) {
            throw new IllegalArgumentException("Trying to add null property");
        }
        if (property == null) return this;
        // The key comes from the property itself, so this can replace an entry made by any other
        // add method that uses the same key.
        properties.put(property.getKey(), property);
        return this;
    }


    /**
     * Adds a masterTag of {@code fallbackMasterTag} if master tag usage is restricted. Otherwise {@code masterTag} will be used.
     * Throws an {@link IllegalArgumentException} if the chosen master tag is not valid.
     *
     * @param masterTag         An integer value which represents current master tag id.
     * @param fallbackMasterTag Fallback master tag id.
     * @param restrictMasterTag A flag indicating if master tag usage is restricted.
     * @return An instance of this builder class.
     * @see MraidMasterTagProperty
     */
    public RequestPropertyBuilder2 addMasterTag(int masterTag, int fallbackMasterTag, boolean restrictMasterTag) throws
            IllegalArgumentException {
        MraidMasterTagProperty property;
        // When restricted, the fallback tag replaces masterTag entirely. An invalid choice throws
        // whatever throwOnNull is set to, and nothing is put.
        if (!restrictMasterTag)
            property = buildMasterTag(masterTag);
        else property = buildMasterTag(fallbackMasterTag);
        properties.put(property.getKey(), property);
        return this;

    }

    private MraidMasterTagProperty buildMasterTag(int masterTag) {
        MraidMasterTagProperty property;
        property = MraidMasterTagProperty.createWithMasterTag(masterTag);
        // A null result and an invalid one throw the same message, so callers cannot tell them
        // apart.
        if (property == null)
            throw new IllegalArgumentException("No master tag id is set. Skipping further parameter generation.");
        if (!property.isValid())
            throw new IllegalArgumentException("No master tag id is set. Skipping further parameter generation.");
        return property;
    }

    /**
     * Adds currently requested {@link AdSize} and a list of additional {@link AdSize}s.
     * If {@code excludeCreativeSizes} is set to {@code true} or primary {@link AdSize} is smart banner, an empty size list is used.
     *
     * @param adSize               An instance of a {@link AdSize} which represents current primary size. Can be {@code null}.
     * @param allowedSizes         An array of {@link AdSize}s.
     * @param excludeCreativeSizes A flag which determines if sizes should be omitted.
     * @return An instance of a builder.
     * @see MraidCreativeDimensionsProperty#createWithDimension(AdSize...)
     */
    public RequestPropertyBuilder2 addSizes(AdSize adSize, AdSize[] allowedSizes, boolean excludeCreativeSizes) {

        MraidCreativeDimensionsProperty property;
        // Excluded or smart sizes still put an empty dimensions property. That replaces any
        // dimensions entry added earlier instead of leaving it.
        if (!excludeCreativeSizes && !(adSize instanceof SmartAdSize)) {
            // Array length is 1 for a non-null adSize plus the length of allowedSizes. For
            // example, a primary size with 3 allowed sizes gives 4 slots: the primary at index 0,
            // the others at 1 to 3. Null elements inside allowedSizes are copied as is.
            int allowedSize = adSize != null ? 1 : 0;
            allowedSize += allowedSizes != null ? allowedSizes.length : 0;
            AdSize[] sizes = new AdSize[allowedSize];

            int counter = 0;
            if (adSize != null) sizes[counter++] = adSize;
            if (allowedSizes != null) {
                for (int i = 0; i < allowedSizes.length; i++) {
                    sizes[counter++] = allowedSizes[i];
                }
            }
            property = MraidCreativeDimensionsProperty.createWithDimension(sizes);
        } else {
            property = MraidCreativeDimensionsProperty.createWithDimension(new AdSize[0]);
        }
        // If the factory returns null, any earlier dimensions entry stays in place.
        if (property == null) return this;
        properties.put(property.getKey(), property);
        return this;
    }

    /**
     * Adds a {@link MraidPriceProperty} of a given value.
     * Will not add the parameter if {@code price} = 0;
     *
     * @param price A price of type {@code double}
     * @return An instance of a builder.
     * @see MraidPriceProperty
     */
    public RequestPropertyBuilder2 addPrice(double price) {
        // Only a price equal to 0 (including -0.0) is skipped. Negative values and NaN are still
        // added.
        if (price == 0) return this;
        MraidPriceProperty property = new MraidPriceProperty(price);
        properties.put(property.getKey(), property);
        return this;
    }

    /**
     * Adds a {@link MraidCustomDataProperty} of a given {@code HashMap}.
     * Will not add the parameter if {@code customData} is {@code null} or empty.
     *
     * @param customData A custom data that will be passed onto the MRAID client.
     * @return An instance of a builder.
     * @see MraidCustomDataProperty
     */
    public RequestPropertyBuilder2 addCustomData(HashMap<String, String> customData) {
        // Skipping here leaves any earlier custom data entry under the same key untouched.
        if (customData == null || customData.isEmpty()) return this;
        MraidCustomDataProperty property = MraidCustomDataProperty.createWithCustomData(customData);
        properties.put(property.getKey(), property);
        return this;
    }

    /**
     * Adds publisher id and custom parameters into the querystring.
     * If {@link NetworkSettings#getPublisherId()} returns a valid publisher id -
     * {@link MraidPublisherIdProperty} will be added to the request.
     * If custom data is ready for sending - {@link MraidCustomProperty} will also be added with all the data entries in {@link NetworkSettings#getCustomData()}
     *
     * @return An instance of this builder class.
     * @see MraidPublisherIdProperty
     * @see NetworkSettings
     */
    public RequestPropertyBuilder2 addCustomParamsAndPublisherId() {
        MraidPublisherIdProperty property = MraidPublisherIdProperty.createWithPublisherId(NetworkSettings.getPublisherId());
        // A null publisher property also skips the custom params, since those are sent only with a
        // valid publisher id.
        if (property == null) return this;
        if (property.isValid()) {
            properties.put(property.getKey(), property);
            // hasCustomData is set only on this path and is never cleared. A later add that
            // replaces the custom entry's key leaves it true.
            if (NetworkSettings.isCustomDataReadyForSending()) {
                MraidCustomProperty cProperty = MraidCustomProperty.createWithCustomParams(NetworkSettings.getCustomData());
                properties.put(cProperty.getKey(), cProperty);
                hasCustomData = true;
            }
        }
        return this;
    }

    /**
     * Builds a string from the added properties.
     *
     * @return A string formatted according to the current {@link Type}
     */
    public String build() {
        // This is a snapshot in map order: first-add positions holding last-add values.
        final ArrayList<MraidBaseProperty> propertiesList = new ArrayList<>(properties.values());
        if (type == Type.JSON) {
            return MraidBaseProperty.getRequestPropertiesToString(
                    propertiesList);
        } else if (type == Type.GET) {
            return MraidBaseProperty.getUrlPropertiesToString(propertiesList);
        }
        return null;
    }

    /**
     * @return An {@link ArrayList} of properties that were added with latest overrides.
     */
    public ArrayList<MraidBaseProperty> getPropertyAsArrayList() {
        // A new list each call, so changing it does not change the builder. The property objects
        // inside it are shared.
        return new ArrayList<>(properties.values());
    }

    /**
     * @return a {@link LinkedHashMap} with keys representing properties added to the builder.
     */
    public LinkedHashMap<String, MraidBaseProperty> getProperties() {
        // This is the live map, so puts or removals made through it change what build() produces.
        return properties;
    }

    /**
     * Convenience method to check if certain parameters were added to the builder.
     *
     * @return Flag indicating if custom parameters were added to the builder.
     */
    public boolean hasCustomData() {
        return hasCustomData;
    }

    /**
     * Flag indicating whether builder should throw exceptions if a property cannot be generated.
     *
     * @param throwOnNull Throw exception upon failing to generate a property.
     * @return An instance of this builder class.
     * @throws IllegalArgumentException Parameter exception with a particular error
     */
    public RequestPropertyBuilder2 setThrowOnNull(boolean throwOnNull) throws IllegalArgumentException {
        // The flag also controls whether the typed addProperty overloads rethrow factory failures
        // or drop them silently. It does not affect addMasterTag, which always throws.
        this.throwOnNull = throwOnNull;
        return this;
    }

    /**
     * Set default behavior for how the {@link MraidBaseProperty} instances should generate a key. A general key should look
     * like <pre>{@code "key":value}</pre> whereas a key generated without quotes would look like this: <pre>{@code key:value}</pre>.
     * This method sets a default flag for the simple properties that will be added to the builder afterwards.
     *
     * @param defaultUseBrackets Flag indicating whether to use quotes around the keys of newly created {@link MraidBaseProperty} instances
     * @return An instance of this builder class.
     */
    public RequestPropertyBuilder2 setUseQuotesOnKey(boolean defaultUseBrackets) {
        this.defaultUseBrackets = defaultUseBrackets;
        return this;
    }

    public enum Type {
        JSON,
        GET
    }

}
