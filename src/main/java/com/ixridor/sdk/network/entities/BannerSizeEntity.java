/*
 * Holds a banner's width and height and can build one from a JSON object read through Android's
 * JsonReader.
 */
package com.ixridor.sdk.network.entities;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;

public class BannerSizeEntity implements Serializable {
	private int width;
	private int height;
	
	public BannerSizeEntity(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Returns null without consuming anything when the next token is not an object. Otherwise it
	 * reads the case-sensitive keys "Width" and "Height", skipping other keys and null values, so
	 * a missing or null field leaves that dimension at 0. For example, {"Width":320,"Height":null}
	 * gives 320x0, and a non-numeric value makes nextInt throw.
	 */
	public static BannerSizeEntity readEntity(JsonReader reader) throws IOException {
		int width = 0;
		int height = 0;
		
		if (reader.peek() == JsonToken.BEGIN_OBJECT) {
			reader.beginObject();

	
			while (reader.hasNext()) {
				String nextName = reader.nextName();

				if (reader.peek() != JsonToken.NULL) {
					if (nextName.equals("Width")) {
						width = reader.nextInt();
					} else if (nextName.equals("Height")) {
						height = reader.nextInt();
					} else {
						reader.skipValue();
					}
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
		} else {
			return null;
		}
		
		return new BannerSizeEntity(width, height);
	}

	public int getHeight() {
		return height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
}
