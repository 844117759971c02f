/*
 * Holds a rectangle as x, y, width and height in pixels. It can be built from a view's window
 * position and size, from raw numbers, from a Point and a Dimen, or copied from another instance.
 * The constructors are private, so the static factories are the way in; setters then change values
 * in place. toPoint, toDimen and toStringDp turn the values back out, the last converting through
 * Utils.pxToDp.
 */
package com.ixridor.sdk.entities;

import android.view.View;

import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.Utils;

import java.io.Serializable;

public class ViewCoords implements Cloneable, Serializable {
    private int x, y;
    private int width, height;

    /**
     * Width and height are left at their default of 0.
     */
    private ViewCoords(int x, int y) {
        this.x = x;
        this.y = y;
    }

    private ViewCoords(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * getLocationInWindow fills xy with the view's left and top in window coordinates; the size is
     * the view's current laid-out width and height, which are 0 before layout.
     */
    public static ViewCoords createViewCoord(View view) {
        // current View coords in pixels
        int[] xy = new int[2];
        view.getLocationInWindow(xy);

        //create the coords
        return new ViewCoords(xy[0], xy[1], view.getWidth(), view.getHeight());
    }

    /**
     * Shifts the position back by the gap, e.g. a view at (100, 250) with a gap of 20 by 50 gives
     * (80, 200); the size is not reduced.
     */
    public static ViewCoords createViewCoordMinusGap(View view, Dimen gap) {
        // current View coords in pixels
        int[] xy = new int[2];
        view.getLocationInWindow(xy);

        //create the coords
        return new ViewCoords(xy[0] - gap.width, xy[1] - gap.height, view.getWidth(),
                view.getHeight());
    }

    public static ViewCoords createViewCoord(int x, int y) {
        return new ViewCoords(x, y);
    }

    public static ViewCoords createViewCoord(int x, int y, int width, int height) {
        return new ViewCoords(x, y, width, height);
    }

    /**
     * A null position or size is treated as zeros, e.g. a null size with position (5, 7) yields a
     * 0 by 0 rectangle at (5, 7).
     */
    public static ViewCoords createViewCoord(Point position, Dimen size) {
        if (position == null) {
            position = new Point(0, 0);
        }
        if (size == null) {
            size = new Dimen(0, 0);
        }
        return new ViewCoords(position.x, position.y, size.width, size.height);
    }

    public static ViewCoords createViewCoord(ViewCoords coord) {
        if (coord == null) {
            return null;
        }
        return new ViewCoords(coord.getX(), coord.getY(), coord.getWidth(),
                coord.getHeight());
    }

    /**
     * Keeps the stored width and height but takes a fresh window position from the view; returns
     * null if either argument is null.
     */
    public static ViewCoords updateWithNewCoord(ViewCoords coord, View view) {
        if (coord == null) {
            return null;
        }

        if (view == null) {
            return null;
        }

        // current View coords in pixels
        int[] xy = new int[2];
        view.getLocationInWindow(xy);

        //create the coords
        return new ViewCoords(xy[0], xy[1], coord.getWidth(), coord.getHeight());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ViewCoords(this.x, this.y, this.width, this.height);
    }

    /**
     * Two coords match only when x, y, width and height are all equal; null never matches.
     */
    public boolean equals(ViewCoords object) {
        if (object == null) {
            return false;
        }

        return object.getX() == this.getX() && object.getY() == this.getY() &&
                object.getWidth() == this.getWidth() && object.getHeight() == this.getHeight();
    }

    public Point toPoint() {
        return new Point(this.x, this.y);
    }

    public Dimen toDimen() {
        return new Dimen(this.width, this.height);
    }

    @Override
    public String toString() {
        return "ViewCoords{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public String toStringDp() {
        return "ViewCoords{" +
                "x=" + Utils.pxToDp(x) +
                ", y=" + Utils.pxToDp(y) +
                ", width=" + Utils.pxToDp(width) +
                ", height=" + Utils.pxToDp(height) +
                '}';
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * True only when all four values are 0, as with a coord built from two nulls through the Point
     * and Dimen factory.
     */
    public boolean isZero() {
        return this.x == 0 && this.y == 0 && this.width == 0 && this.height == 0;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
