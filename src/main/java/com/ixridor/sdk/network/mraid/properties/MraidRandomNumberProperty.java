/*
 * Holds one random number under the rnd key for a query string or a JSON body.
 */
package com.ixridor.sdk.network.mraid.properties;

import java.util.Random;

/**
 * A random query parameter that keeps each contract URL unique.
 */
public class MraidRandomNumberProperty extends MraidBaseProperty {
    private final long number;

    MraidRandomNumberProperty(long number) {
        this.number = number;
    }

    public static MraidRandomNumberProperty createWithRandomNumber() {
        // Taking the remainder before abs keeps the value in 0..999999999: a nextLong of
        // -12345678901 leaves -345678901, which is written as 345678901.
        return new MraidRandomNumberProperty(Math.abs(new Random().nextLong() % 1000000000L));
    }

    @Override
    public String getKey() {
        return "rnd";
    }

    @Override
    public String toGet() {
        return getKey() + "=" + number;
    }

    @Override
    public String toJson() {
        return "\"" + getKey() + "\":" + number;
    }
}
