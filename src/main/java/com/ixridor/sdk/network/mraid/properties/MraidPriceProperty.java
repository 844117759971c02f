/*
 * Writes the floor price as price=... or as a JSON number with a quoted name.
 */
package com.ixridor.sdk.network.mraid.properties;

/**
 * The minimum price the publisher asks for the placement.
 */
public class MraidPriceProperty extends MraidBaseProperty {
    private final double price;

    public MraidPriceProperty(double price) {
        this.price = price;
    }

    @Override
    public String getKey() {
        return "price";
    }

    @Override
    public String toGet() {
        // Double text always has a fraction: 2 gives price=2.0, and 0.0001 gives price=1.0E-4.
        return getKey() + "=" + price;
    }

    @Override
    public String toJson() {
        return "\"" + getKey() + "\":" + price;
    }
}
