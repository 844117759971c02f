/*
 * Holds the list of Offset children read from an Offsets element; each tag and value the XML
 * parser reports reaches defineObject, which passes it with this object to XmlBinder.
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

@XmlClass(tagName = "Offsets")
public class VASTOffsets implements XmlParsable, Serializable
{
	/**
	 * Declared as an array of VASTOffset, so repeated Offset tags collect into one list;
	 * getOffsets returns the field as is, which stays null until something is bound into it.
	 */
	@XmlProperty(tagName = "Offset", tagType = TagType.TAG, classType = VASTOffset.class, objType = ObjType.ARRAY)
	ArrayList<VASTOffset> offsets;

	@Override
	public void defineObject(TagType tagType, String tagName, Object value) {
		XmlBinder.bind(this, tagName, value);
	}

	public ArrayList<VASTOffset> getOffsets() {
		return offsets;
	}

	public void setOffsets(ArrayList<VASTOffset> offsets) {
		this.offsets = offsets;
	}
}
