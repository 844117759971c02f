package com.ixridor.sdk.parsers.entities;

import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class used for any XML class that does not have a defined class code entity.
 */
public class XmlEntity implements XmlParsable {

    /**
     * Children of the tag
     */
    ArrayList<XmlEntity> children = new ArrayList<XmlEntity>();

    /**
     * Attributes per tag
     */
    HashMap<String, String> attributes = new HashMap<String, String>();

    /**
     * Text of the tag
     */
    String text;

    /**
     * Name of the tag
     */
    String name;

    /**
     * Constructor
     * @param name name of the tag
     */
    public XmlEntity(String name)
    {
        // The parser passes lowercased tag names here.
        this.name = name;
    }

    /**
     * Adds a child element from xml to the parent.
     * @param tagType tag type
     * @param name tag name
     * @param child child to be added
     */
    @Override
    public void defineObject(TagType tagType, String name, Object child) {
        // Tag type and name are ignored. A child that is not an XmlEntity makes this cast throw
        // ClassCastException.
        children.add((XmlEntity)child);
    }

    /**
     * Returns attribute list of the tag
     * @return attribute list
     */
    public HashMap<String, String> getAttributes()
    {
        // This returns the live map, so changes made by callers alter this entity.
        return this.attributes;
    }

    /**
     * Returns list of children of the parent
     * @return list of children
     */
    public ArrayList<XmlEntity> getChildren()
    {
        // This returns the live list, not a copy.
        return  this.children;
    }

    public String getName()
    {
        return this.name;
    }


}
