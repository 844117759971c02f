/*
 * Uses the same JSON layout as the single-valued key-value property, but is backed by a
 * MultiValueMap so one key can carry several values, each written as its own object with a "key"
 * and a "value". createWithKeyValues copies only the pairs that pass the checks (non-empty, no
 * double quote) into a fresh multi-value map, and returns null when none remain. That fresh map
 * decorates a plain HashMap, so keys come out in no set order.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;

public class MraidMultiMapKeyValuesProperty extends MraidBaseProperty{

    public static final String KEY = "keyvalues";
    public static final String SEPERATOR = ",";
    public static final String[] INVALID_CHARS = {"\""};

    private final MultiValueMap keyValues;

    protected MraidMultiMapKeyValuesProperty(MultiValueMap keyValues){
        this.keyValues = keyValues;
    }

    public static MraidMultiMapKeyValuesProperty createWithKeyValues(MultiValueMap keyValues){
        if( keyValues == null)
            return null;

        MultiValueMap valid = validateKeyValues(keyValues);
        if( valid.size() == 0)
            return null;

        return new MraidMultiMapKeyValuesProperty(valid);
    }

    static MultiValueMap validateKeyValues(MultiValueMap keyValues){

        MultiValueMap ret = MultiValueMap.decorate(new HashMap());
        if( keyValues == null)
            return MultiValueMap.decorate(new HashMap());

        if( keyValues.size() == 0)
            return ret;

        // Validation works per pair: a bad value drops only itself, while a bad key drops every
        // value under it. For example, {"k":["1","x\"y"],"":["2"]} keeps only k→1. Keys and values
        // are cast to String, so a map holding other types throws ClassCastException here.
        for(Object key : keyValues.keySet()){
            Collection values = keyValues.getCollection(key.toString());

            for(Object value : values){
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

        // Double quotes are refused because toJson copies keys and values between quote marks with
        // no escaping.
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

        // Two values under one key give two objects, so k→[1,2] renders as
        // "keyvalues":[{"key":"k","value":"1"},{"key":"k","value":"2"}]. The comma after the last
        // object is trimmed below once at least one pair has been written.
        for(Object key : keyValues.keySet()){
            Collection values = keyValues.getCollection((String) key);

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
