/*
 * Renders a multi-valued map of search words as the JSON member "msw", an array with one object
 * holding a "key" and a "value" for each pair. Every step matches the multi-map key-value property
 * except the member name. createWithSearchWords returns null for null input, or when no pair
 * passes the checks that key and value are non-empty and free of double quotes. Otherwise it wraps
 * the filtered copy, which toJson walks key by key and value by value.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;

public class MraidMultiMapSearchWordsProperty extends MraidBaseProperty{

    public static final String KEY = "msw";
    public static final String SEPERATOR = ",";
    public static final String[] INVALID_CHARS = {"\""};
    private final MultiValueMap searchWords;

    protected MraidMultiMapSearchWordsProperty(MultiValueMap searchWords){
        this.searchWords = searchWords;
    }

    public static MraidMultiMapSearchWordsProperty createWithSearchWords(MultiValueMap searchWords){
        if( searchWords == null)
            return null;

        MultiValueMap valid = validateKeyValues(searchWords);
        if( valid.size() == 0)
            return null;

        return new MraidMultiMapSearchWordsProperty(valid);
    }

    static MultiValueMap validateKeyValues(MultiValueMap searchWords ){

        // The filtered copy decorates a plain HashMap, so the key order in the output is not tied
        // to the input's order.
        MultiValueMap ret = MultiValueMap.decorate(new HashMap());
        if( searchWords == null)
            return MultiValueMap.decorate(new HashMap());

        if( searchWords.size() == 0)
            return ret;

        for(Object key : searchWords.keySet()){
            Collection values = searchWords.getCollection(key.toString());

            for(Object value : values){
                // The key is checked again for each value, so an empty or quoted key discards
                // every value under it, while a quoted value discards only itself. For example,
                // {"q":["shoes","a\"b"]} keeps q→shoes. Non-String keys or values fail the casts
                // with ClassCastException.
                if(!isKeyValid((String)key) || !isValueValid((String) value))
                    continue;
                ret.put(key,value);
            }
        }

        return ret;
    }

    static boolean isValueValid(String value){

        if (StringUtils.isEmpty(value))
            return false;

        // Quotes are refused because toJson places keys and values between quote marks without
        // escaping them.
        for(String invalidChar : INVALID_CHARS)
            if (value.contains(invalidChar))
                return false;
        return true;
    }

    static boolean isKeyValid(String key) {
        if (StringUtils.isEmpty(key))
            return false;

        for(String invalidChar : INVALID_CHARS)
            if (key.contains(invalidChar))
                return false;
        return true;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    /*
    no support for get
     */
    @Override
    public String toGet() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        StringBuilder builder = new StringBuilder();

        builder.append("\"");
        builder.append(getKey());
        builder.append("\":[");

        for(Object key : searchWords.keySet()){
            Collection values = searchWords.getCollection((String) key);

            // q→[shoes, boots] renders as
            // "msw":[{"key":"q","value":"shoes"},{"key":"q","value":"boots"}] after the delete
            // below removes the last trailing comma.
            for(Object value : values){
                builder.append("{");
                builder.append("\"key\":\"");
                builder.append(key);
                builder.append("\",\"value\":\"");
                builder.append(value);
                builder.append("\"},");
            }
        }

        if(builder.length() > 0)
            builder.delete(builder.length()-1,builder.length());

        builder.append("]");

        return builder.toString();
    }
}
