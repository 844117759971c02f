/*
 * Turns the raw text of a contract answer into an AdServingEntity: responseParser reads the
 * top-level object, keeps ImpressionUrl, passes Ad to AdEntity.readEntity and wraps the result in
 * a ContractResponse. A missing member leaves its field null instead of failing, so callers test
 * the result with the static null-safe helpers before they use the source or the impression url.
 */
package com.ixridor.sdk.network.entities;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixridor.sdk.network.exceptions.AdParseException;
import com.ixridor.sdk.network.network.ContractResponse;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkResponseParser;

import java.io.IOException;
import java.io.StringReader;

/**
 * Ad serving answer of a contract request:
 * {"ImpressionUrl": url, "Ad": {"TagData": {"Type", "Src"}, "BannerSize": {"Width", "Height"},
 * "BidPrice", "Currency", "RefreshInterval"}}.
 */
public class AdServingEntity extends ContractEntity {
    private final String impressionUrl;
    private final AdEntity adEntity;

    public AdServingEntity(String impressionUrl, AdEntity adEntity) {
        this.impressionUrl = impressionUrl;
        this.adEntity = adEntity;
    }

    public static final NetworkResponseParser<AdServingEntity> responseParser = new NetworkResponseParser<AdServingEntity>() {
        @Override
        public NetworkResponse parse(String rawResponse, Class<AdServingEntity> entityClass) throws IOException, AdParseException {
            // try-with-resources closes the reader on every path, including the ones that throw.
            try (JsonReader reader = new JsonReader(new StringReader(rawResponse))) {
                String impressionUrl = null;
                AdEntity adEntity = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else if (name.equals("ImpressionUrl")) {
                        impressionUrl = reader.nextString();
                    } else if (name.equals("Ad")) {
                        adEntity = AdEntity.readEntity(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // The result is always marked as BANNER, whatever the tag type says.
                return new ContractResponse(new AdServingEntity(impressionUrl, adEntity), AdformEnum.BannerType.BANNER);
            } catch (IllegalStateException | NumberFormatException e) {
                throw new AdParseException("Not an ad serving answer: " + e.getMessage(), e);
            }
        }
    };

    public AdEntity getAdEntity() {
        return adEntity;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public static boolean isAdEntityValid(AdServingEntity entity) {
        return entity != null && entity.adEntity != null;
    }

    public static boolean isTagDataEntityValid(AdServingEntity entity) {
        return isAdEntityValid(entity) && entity.adEntity.getTagDataEntity() != null;
    }

    /**
     * Walks entity, Ad and TagData in turn and returns null at the first missing link, so an Ad
     * with no TagData gives null.
     */
    public static String getSource(AdServingEntity entity) {
        return isTagDataEntityValid(entity) ? entity.adEntity.getTagDataEntity().getSrc() : null;
    }

    public static String getImpressionUrl(AdServingEntity entity) {
        return entity != null ? entity.impressionUrl : null;
    }
}
