/*
 * A mutable pixel position whose equality depends on x and y only.
 */
package com.ixridor.sdk.entities;

import java.io.Serializable;

/**
 * A position in pixels.
 */
public class Point implements Serializable {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point(Point point) {
        // A null argument throws NullPointerException.
        this(point.x, point.y);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Point && ((Point) object).x == x && ((Point) object).y == y;
    }

    @Override
    public int hashCode() {
        // Agrees with equals; for example, Point(2, 3) hashes to 31 * 2 + 3 = 65.
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return "Point(" + x + ", " + y + ")";
    }
}
