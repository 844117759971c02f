/*
 * Parses the Ad member of an ad serving answer with a streaming JsonReader and hands the nested
 * tag and size objects to their own readers; any member left out keeps its default.
 */
package com.ixridor.sdk.network.entities;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;

/**
 * One served ad: its tag, size, price and the seconds until the next refresh (-1 when the server
 * gives none).
 */
public class AdEntity implements Serializable {
    private TagDataEntity tagDataEntity;
    private BannerSizeEntity bannerSizeEntity;
    /**
     * Boxed so that an absent price stays null rather than 0.
     */
    private Double bidPrice;
    private String currency;
    private long refreshInterval = -1;

    public AdEntity() {
    }

    /**
     * Expects the reader at an object's start and leaves it just past that object's end, so the
     * caller's loop continues with its next member; a repeated name overwrites the earlier value.
     */
    public static AdEntity readEntity(JsonReader reader) throws IOException {
        AdEntity entity = new AdEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Skipping null values first keeps the field's default, such as -1 for
            // RefreshInterval, instead of letting nextLong or nextString throw.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (name.equals("TagData")) {
                entity.tagDataEntity = TagDataEntity.readEntity(reader);
            } else if (name.equals("BannerSize")) {
                entity.bannerSizeEntity = BannerSizeEntity.readEntity(reader);
            } else if (name.equals("BidPrice")) {
                entity.bidPrice = reader.nextDouble();
            } else if (name.equals("Currency")) {
                entity.currency = reader.nextString();
            } else if (name.equals("RefreshInterval")) {
                entity.refreshInterval = reader.nextLong();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return entity;
    }

    public TagDataEntity getTagDataEntity() {
        return tagDataEntity;
    }

    public void setTagDataEntity(TagDataEntity tagDataEntity) {
        this.tagDataEntity = tagDataEntity;
    }

    public BannerSizeEntity getBannerSizeEntity() {
        return bannerSizeEntity;
    }

    public Double getBidPrice() {
        return bidPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }
}
