/*
 * Holds the master tag id and writes it as mid in a query string or a JSON body.
 */
package com.ixridor.sdk.network.mraid.properties;

/**
 * The placement's master tag id; only positive ids are valid.
 */
public class MraidMasterTagProperty extends MraidBaseProperty {
    private final int masterTagId;

    MraidMasterTagProperty(int masterTagId) {
        this.masterTagId = masterTagId;
    }

    public static MraidMasterTagProperty createWithMasterTag(int masterTagId) {
        return new MraidMasterTagProperty(masterTagId);
    }

    /**
     * This is only a check: toGet and toJson write zero or negative ids unchanged, so 0 gives
     * mid=0 and callers must test validity first.
     */
    public boolean isValid() {
        return masterTagId > 0;
    }

    @Override
    public String getKey() {
        return "mid";
    }

    @Override
    public String toGet() {
        return getKey() + "=" + masterTagId;
    }

    @Override
    public String toJson() {
        return "\"" + getKey() + "\":" + masterTagId;
    }
}
