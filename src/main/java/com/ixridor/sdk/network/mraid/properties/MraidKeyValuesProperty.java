/*
 * Turns a string map into the JSON member "keyvalues", an array of objects each holding a "key"
 * and a "value". createWithKeyValues filters the map through the validation helpers, which drop
 * entries whose key or value is empty or contains a double quote. It returns null when nothing
 * survives, so callers can omit the member. Output order follows the iteration order of the input
 * map, because the filtered copy is a LinkedHashMap.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MraidKeyValuesProperty extends MraidBaseProperty {

    public static final String KEY = "keyvalues";
    public static final String SEPERATOR = ",";
    public static final String[] INVALID_CHARS = {"\""};
    private final HashMap< String, String> keyValues;

    protected MraidKeyValuesProperty(HashMap< String, String> keyValues){
        this.keyValues = keyValues;
    }

    public static MraidKeyValuesProperty createWithKeyValues( HashMap< String, String> keyValues){

        if(keyValues == null)
            return null;

        HashMap< String, String> validateKeyValues = validateKeyValues(keyValues);
        // An empty result after filtering gives null, which also means toJson below always has at
        // least one entry when the object comes from this factory.
        if( validateKeyValues.size() == 0)
            return null;

        return new MraidKeyValuesProperty(validateKeyValues);
    }

    static HashMap< String, String> validateKeyValues( HashMap< String, String> keyValues){

        HashMap< String, String> ret = new LinkedHashMap<String, String>();

        if(keyValues==null)
            return ret;

        if(keyValues.size()==0){
            return ret;
        }

        // Bad entries are skipped one by one, not rejected as a whole: {"a":"1","b":"x\"y","":"2"}
        // leaves only {"a":"1"}.
        for(String key : keyValues.keySet()){
            if(!isKeyValid(key) || !isValueValid(keyValues.get(key)))
                continue;

            ret.put(key, keyValues.get(key));
        }

        return ret;
    }

    static boolean isValueValid(String value){

        if (StringUtils.isEmpty(value))
            return false;

        // toJson writes keys and values between quote marks without escaping, so a quote inside
        // one would end the JSON string early.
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

        // Each entry leaves a trailing comma, and the delete below removes the last one, so
        // {"a":"1"} renders as "keyvalues":[{"key":"a","value":"1"}]. A factory-built map is never
        // empty, so the character removed is always that comma.
        for(String key : keyValues.keySet()){
            builder.append("{");
            builder.append("\"key\":\"");
            builder.append(key);
            builder.append("\",\"value\":\"");
            builder.append(keyValues.get(key));
            builder.append("\"},");
        }

        if(builder.length() > 0)
            builder.delete(builder.length()-1, builder.length());

        builder.append("]");

        return builder.toString();
    }
}
