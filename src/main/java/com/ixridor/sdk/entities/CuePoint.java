package com.ixridor.sdk.entities;

import java.io.Serializable;

/**
 * A point of the content video where a mid-roll may play: its identifier (unique in a player's
 * list) and its position in seconds.
 */
public class CuePoint implements Serializable {

    private final int identifier;
    private final long value;

    public CuePoint(int identifier, long value) {
        this.identifier = identifier;
        this.value = value;
    }

    public int getIdentifier() {
        return identifier;
    }

    public long getValue() {
        return value;
    }
}
