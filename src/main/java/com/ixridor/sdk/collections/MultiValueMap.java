package com.ixridor.sdk.collections;

import java.util.Map;

/**
 * commons-collections' MultiValueMap over a HashMap: put adds the value to the key's list, and
 * getCollection returns that list.
 */
public class MultiValueMap<K, V> extends org.apache.commons.collections4.map.MultiValueMap<K, V> {

    public static MultiValueMap decorate(Map map) {
        MultiValueMap multiValueMap = new MultiValueMap<>();
        multiValueMap.putAll(map);
        return multiValueMap;
    }
}
