package com.ixridor.sdk.utils;

import android.graphics.Rect;

import com.ixridor.sdk.entities.ResizeProperties;

/**
 * Places a resized ad: its new frame is the ad's current frame moved by the offsets, with the new
 * width and height (pixels, window coordinates).
 */
public class ResizeUtils {

    private ResizeUtils() {
    }

    /**
     * Returns the resized frame, or null when it can't be placed: a frame larger than the container
     * never fits. When keepInContainer is set and the ad does not allow going off screen, a frame
     * that sticks out is moved back inside the container.
     */
    public static Rect calculateResizeRect(ResizeProperties properties, Rect container, Rect adFrame, boolean keepInContainer) {
        if (properties == null || container == null || adFrame == null) {
            return null;
        }
        int width = properties.getWidth();
        int height = properties.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int left = adFrame.left + properties.getOffsetX();
        int top = adFrame.top + properties.getOffsetY();
        Rect frame = new Rect(left, top, left + width, top + height);
        if (keepInContainer && !properties.isAllowOfScreen()) {
            if (width > container.width() || height > container.height()) {
                return null;
            }
            frame.offset(Math.max(0, container.left - frame.left), Math.max(0, container.top - frame.top));
            frame.offset(Math.min(0, container.right - frame.right), Math.min(0, container.bottom - frame.bottom));
        }
        return frame;
    }
}
