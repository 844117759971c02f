package com.ixridor.sdk.network.entities;

import android.os.Parcelable;

/**
 * Fields are public and mutable, so any holder of a reference can change the size directly.
 */
public class Dimen implements android.os.Parcelable, java.io.Serializable {

    public int width;   // the width of Dimen
    public int height;  // the height of Dimen

    public Dimen() {
    }


    public Dimen(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the values at this moment; later changes to d do not carry over. A null d throws
     * NullPointerException.
     */
    public Dimen(Dimen d) {
        this.width = d.width;
        this.height = d.height;
    }


    /**
     * Returns true if the two fields have the same width and height values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Uses getClass rather than instanceof, so a subclass instance never equals a plain Dimen.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Dimen d = (Dimen) obj;

        if (width != d.width) return false;
        return (height == d.height);
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    public final boolean equals(int width, int height) {
        return this.width == width && this.height == height;
    }

    /**
     * Returns {@code true} if the fields has a width and height of zero.
     */
    public final boolean isZero() {
        // Both must be zero: (0, 5) is not zero.
        return width == 0 && height == 0;
    }

    /**
     * A human-readable String representation of this {@code Dimen}.
     *
     * @return a String representation of this {@code Dimen}.
     */
    @Override
    public String toString() {
        return "Dimen(" + width + ", " + height + ")";
    }

    /**
     * Set the Dimen's width and height.
     */
    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Negates the width and height fields.
     */
    public final void negate() {
        // Int arithmetic wraps, so negating Integer.MIN_VALUE leaves it unchanged.
        width = -width;
        height = -height;
    }

    /**
     * Offsets the Dimen's width and height by specified amounts.
     */
    public final void offset(int dx, int dy) {
        // e.g. (10, 20) offset by (5, -3) becomes (15, 17); overflow wraps silently.
        width += dx;
        height += dy;
    }

    // Parcelable implementation.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel p, int flags) {
        // Width is written before height; readFromParcel must read them in that same order.
        p.writeInt(width);
        p.writeInt(height);
    }

    /**
     * Reads data from a Parcel and initializes an Dimen
     * with this data.
     */
    public void readFromParcel(android.os.Parcel p) {
        width = p.readInt();
        height = p.readInt();
    }


    public static final Parcelable.Creator<Dimen> CREATOR =
            new Parcelable.Creator<Dimen>() {
                @Override
                public Dimen createFromParcel(android.os.Parcel in) {
                    Dimen p = new Dimen();
                    p.readFromParcel(in);
                    return p;
                }

                @Override
                public Dimen[] newArray(int size) {
                    return new Dimen[size];
                }
            };
}
