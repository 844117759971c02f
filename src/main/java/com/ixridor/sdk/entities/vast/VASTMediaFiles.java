/*
 * Models a MediaFiles element as a list of MediaFile entries. Each entry describes one rendition
 * through attributes (delivery, type, size, bitrates, codec, flags) and its text content under
 * "__self-text". Entries can be filled by XmlBinder.bind through defineObject, and the
 * four-argument constructor also lets code build one directly. Numeric and boolean attributes are
 * primitives, so unbound ones read as 0 or false.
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

@XmlClass(tagName = "MediaFiles")
public class VASTMediaFiles implements XmlParsable, Serializable {
    /**
     * Not created lazily: getMediaFiles returns null when no MediaFile was bound and setMediaFiles
     * was never called.
     */
    @XmlProperty(classType = VASTMediaFile.class, tagName = "MediaFile", tagType = TagType.TAG, objType = ObjType.ARRAY)
    ArrayList<VASTMediaFile> mediaFiles;

    @Override
    public void defineObject(TagType tagType, String objTag, Object value) {
        XmlBinder.bind(this, objTag, value);
    }

    public ArrayList<VASTMediaFile> getMediaFiles() {
        return mediaFiles;
    }

    /**
     * Replaces the whole list reference; the list passed in is stored as is, so later edits to it
     * show here.
     */
    public void setMediaFiles(ArrayList<VASTMediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    @XmlClass(tagName = "MediaFile")
    public static class VASTMediaFile implements XmlParsable, Serializable {
        @XmlProperty(classType = String.class, tagName = "apiFramework", tagType = TagType.ATTRIBUTE)
        String apiFramework;
        /**
         * An unbound bitrate stays 0.0, the same as an explicit zero, so the two cannot be told
         * apart.
         */
        @XmlProperty(classType = Float.class, tagName = "bitrate", tagType = TagType.ATTRIBUTE)
        float bitrate;
        @XmlProperty(classType = String.class, tagName = "codec", tagType = TagType.ATTRIBUTE)
        String codec;
        @XmlProperty(classType = String.class, tagName = "delivery", tagType = TagType.ATTRIBUTE)
        String delivery;
        @XmlProperty(classType = Integer.class, tagName = "height", tagType = TagType.ATTRIBUTE)
        int height;
        @XmlProperty(classType = String.class, tagName = "id", tagType = TagType.ATTRIBUTE)
        String id;
        /**
         * Defaults to false, as does scalable, so a missing attribute and an explicit false look
         * alike.
         */
        @XmlProperty(classType = Boolean.class, tagName = "maintainAspectRatio", tagType = TagType.ATTRIBUTE)
        boolean maintainAspectRatio;
        @XmlProperty(classType = Float.class, tagName = "maxBitrate", tagType = TagType.ATTRIBUTE)
        float maxBitrate;
        @XmlProperty(classType = Float.class, tagName = "minBitrate", tagType = TagType.ATTRIBUTE)
        float minBitrate;
        @XmlProperty(classType = Boolean.class, tagName = "scalable", tagType = TagType.ATTRIBUTE)
        boolean scalable;
        @XmlProperty(classType = String.class, tagName = "__self-text", tagType = TagType.TEXT)
        String text;
        @XmlProperty(classType = String.class, tagName = "type", tagType = TagType.ATTRIBUTE)
        String type;
        @XmlProperty(classType = Integer.class, tagName = "width", tagType = TagType.ATTRIBUTE)
        int width;

        /**
         * Leaves every field at its default: null strings, 0 for numbers and false for flags.
         */
        public VASTMediaFile() {
        }

        /**
         * Sets only delivery, type, width and height. The id, codec, text, bitrates and flags stay
         * at their defaults, so getText returns null for such an entry.
         */
        public VASTMediaFile(String delivery, String type, int w, int h) {
            this.delivery = delivery;
            this.width = w;
            this.height = h;
            this.type = type;
        }

        /**
         * tagType is ignored; XmlBinder.bind receives only this object, the tag name and the
         * value.
         */
        @Override
        public void defineObject(TagType tagType, String objTag, Object value) {
            XmlBinder.bind(this, objTag, value);
        }

        public String getApiFramework() {
            return apiFramework;
        }

        public float getBitrate() {
            return bitrate;
        }

        public String getCodec() {
            return codec;
        }

        public String getDelivery() {
            return delivery;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public float getMaxBitrate() {
            return maxBitrate;
        }

        public float getMinBitrate() {
            return minBitrate;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public boolean isMaintainAspectRatio() {
            return maintainAspectRatio;
        }

        public boolean isScalable() {
            return scalable;
        }
    }
}
