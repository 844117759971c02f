package com.ixridor.sdk.network.mraid.properties;

/**
 * The device's advertising id and whether the user limits ad tracking with it: adid=... in a url,
 * "adid":"..." in a JSON body.
 */
public class MraidDeviceIdProperty extends MraidBaseProperty {

    private final String advertisingId;
    private final boolean limitAdTracking;

    private MraidDeviceIdProperty(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }

    public static MraidDeviceIdProperty createWithAdvertisingId(String advertisingId, boolean limitAdTracking) {
        return new MraidDeviceIdProperty(advertisingId, limitAdTracking);
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    @Override
    public String getKey() {
        return "adid";
    }

    @Override
    public String toGet() {
        return getKey() + "=" + (advertisingId == null ? "" : advertisingId);
    }

    @Override
    public String toJson() {
        return "\"" + getKey() + "\":\"" + (advertisingId == null ? "" : advertisingId) + "\"";
    }
}
