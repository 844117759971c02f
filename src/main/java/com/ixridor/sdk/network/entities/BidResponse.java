/*
 * Wraps one AdServingEntity along with the request and response timestamps of the bid that
 * produced it. It exposes the bid's size, price, currency and ad script by walking down the chain
 * from the serving entity to its ad entity and beyond. Each getter catches the
 * NullPointerException raised by any missing link and returns a marker value instead: -1 for
 * sizes, null for the others. getStatusMessage and toString build on getCpm, so a missing price
 * changes both.
 */
package com.ixridor.sdk.network.entities;

import com.ixridor.sdk.network.utils.CoreUtils;

/**
 * This class holds data for a single bid
 *
 */
public class BidResponse {
    private static final String SUCCESS = "Bid available";
    private static final String ERROR = "Bid returned empty or error response";
    private long requestTimestamp;
    private long responseTimestamp;
    private AdServingEntity adServingEntity;

    public BidResponse(AdServingEntity adServingEntity, long requestTimestamp, long responseTimestamp) {
        this.adServingEntity = adServingEntity;
        this.requestTimestamp = requestTimestamp;
        this.responseTimestamp = responseTimestamp;
    }

    /**
     * Returns -1 when the serving entity, its ad entity or its size entity is absent.
     */
    public int getWidth() {
        try {
            return adServingEntity.getAdEntity().getBannerSizeEntity().getWidth();
        } catch (NullPointerException e) {
            return -1;
        }
    }

    public int getHeight() {
        try {
            return adServingEntity.getAdEntity().getBannerSizeEntity().getHeight();
        } catch (NullPointerException e) {
            return -1;
        }
    }



    public Double getCpm() {
        try {
            return adServingEntity.getAdEntity().getBidPrice();
        } catch (NullPointerException e) {
            return null;
        }
    }

  public String getAdUnitScriptRaw() {
        try {
            return adServingEntity.getAdEntity().getTagDataEntity().getSrc();
        } catch (NullPointerException e) {
            return null;
        }
    }

 /**
  * Hashes the same src string that getAdUnitScriptRaw returns. A NullPointerException thrown
  * inside CoreUtils.stringToHash is also caught here and yields null.
  */
 public String getAdUnitScriptEncoded() {
        try {
            return CoreUtils.stringToHash(adServingEntity.getAdEntity().getTagDataEntity().getSrc());
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Success depends only on a price being present, so a missing link up to getBidPrice, or a
     * null price, gives the error message.
     */
    public String getStatusMessage() {
        if (getCpm() != null) {
            return SUCCESS;
        } else {
            return ERROR;
        }
    }

    public String getCurrency() {
        try {
            return adServingEntity.getAdEntity().getCurrency();
        } catch (NullPointerException e) {
            return null;
        }
    }

    public long getRequestTimestamp() { return requestTimestamp; }

    public long getResponseTimestamp() { return responseTimestamp; }

    /**
     * Uses the same unit as the two timestamps; for example, request 1000 and response 1250 give
     * 250. The result is negative if the response timestamp is the earlier one.
     */
    public long getTimeToRespond(){
        return (responseTimestamp - requestTimestamp);
    }

    @Override
    public String toString() {
        // Leaves out size and script, and calls getCpm twice, once directly and once through
        // getStatusMessage.
        return "BidResponse{" +
                "statusMessage=" + getStatusMessage() +
                ", currency=" + getCurrency() +
                ", cpm=" + getCpm() +
                ", requestTimestamp=" + requestTimestamp +
                ", responseTimestamp=" + responseTimestamp +
                '}';
    }

}
