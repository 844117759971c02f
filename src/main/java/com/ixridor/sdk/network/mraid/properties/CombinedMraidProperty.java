/*
 * Groups child properties under one key and renders them as a single key-and-value JSON member
 * whose value comes from a RequestPropertyBuilder2 built over the children. Children sit in an
 * insertion-ordered map keyed by their own key. The addProperty overloads wrap raw strings, floats
 * and ints into SimpleMraidProperty2 children. Only JSON output is supported, and toGet always
 * throws.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;

import java.util.LinkedHashMap;

public class CombinedMraidProperty extends MraidBaseProperty{

    final String key;
    LinkedHashMap<String,MraidBaseProperty> properties;
    /**
     * Passed to every child that addProperty creates; nothing in this class sets it, so those
     * children are made with false.
     */
    protected boolean useQuotesByDefaultOnChildren =false;
    /**
     * Controls only whether this group's own key is quoted in toJson, not how its children render.
     */
    protected boolean useQuotesByDefault;

    protected CombinedMraidProperty(String key, LinkedHashMap<String,MraidBaseProperty> properties){
       this(key,properties,false);
    }

    protected CombinedMraidProperty(String key, LinkedHashMap<String,MraidBaseProperty> properties, boolean useQuotesByDefault){
        this.key=key;
        this.properties=properties;
        this.useQuotesByDefault= useQuotesByDefault;

        // A null map is replaced by an empty one so addProperty and toJson never see null. A
        // non-null map is kept by reference, so later changes the caller makes to it show up here.
        if(this.properties==null) {
            this.properties= new LinkedHashMap<String, MraidBaseProperty>();
        }
    }

    public static CombinedMraidProperty create(String key, LinkedHashMap<String,MraidBaseProperty> properties)
    {
        return new CombinedMraidProperty(key,properties);
    }

    public static CombinedMraidProperty create(String key,boolean useQuotesByDefault, LinkedHashMap<String,MraidBaseProperty> properties)
    {
        return new CombinedMraidProperty(key,properties,useQuotesByDefault);
    }

    protected void addProperty(  String key, String value){

        // Any exception while building the child is swallowed, so a failed value leaves the map as
        // it was. A repeated key replaces the earlier child but keeps its original place in
        // iteration order.
        try {
            properties.put(key, SimpleMraidProperty2.createWithKeyAndValue(key, value,useQuotesByDefaultOnChildren));
        } catch (Exception ignored) {
        }
    }

    protected void addProperty(String key,float value){
        try
        {
            properties.put(key, SimpleMraidProperty2.createWithKeyAndValue(key, value , useQuotesByDefaultOnChildren));
        }
        catch (Exception ignored){

        }
    }

    protected void addProperty(String key,int value){
        try
        {
            properties.put(key, SimpleMraidProperty2.createWithKeyAndValue(key, value , useQuotesByDefaultOnChildren));
        }
        catch (Exception ignored){

        }
    }

    @Override
    public String getKey() {
        return key;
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
        // An empty group renders as null rather than as an empty member, so callers must be ready
        // to skip it.
        if(properties.size()==0) {
            return null;
        }

        String ret = "";
        // For key "size" with quoting on, this gives "\"size\":" followed by the builder's output;
        // with quoting off it gives "size:" followed by it.
        if(useQuotesByDefault) {
            ret+="\"";
        }

        ret+=key;

        if(useQuotesByDefault) {
            ret+="\"";
        }

        ret+=":";
        ret+= RequestPropertyBuilder2.init(properties).build();
        return ret;
    }
}
