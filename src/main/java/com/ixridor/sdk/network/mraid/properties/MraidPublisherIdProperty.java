/*
 * Wraps an integer publisher id and writes it either as the GET pair "publisher_id=ID" or as a
 * JSON member, where -1 is written as JSON null.
 */
package com.ixridor.sdk.network.mraid.properties;

public class MraidPublisherIdProperty extends MraidBaseProperty {
    private final int publisherId;

    MraidPublisherIdProperty(int publisherId){
        this.publisherId = publisherId;
    }

    public static MraidPublisherIdProperty createWithPublisherId(int publisherId){
        return new MraidPublisherIdProperty(publisherId);
    }

    @Override
    public String getKey() {
        return "publisher_id";
    }

    @Override
    public String toGet() {
        return getKey() + "=" + publisherId;
    }

    @Override
    public String toJson(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\"");
        stringBuilder.append(getKey());
        stringBuilder.append("\":");
        // -1 becomes null, while 42 gives "publisher_id":42. Other non-positive ids, which isValid
        // rejects, still come out as plain numbers.
        stringBuilder.append(publisherId == -1 ? "null" : publisherId);
        return stringBuilder.toString();
    }

    public boolean isValid() {
        return publisherId > 0;
    }
}
