package com.ixridor.sdk.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.LogUtils;

import java.io.Serializable;

/**
 * Draws a placeholder on top of the given view. Receives orientation changes and assures that the
 * resulting placeholder is drawn correctly in the given orientation.
 */
@Deprecated
public class PlaceholderController implements Serializable {

    /**
     * Delay in milliseconds before the placeholder will be hidden after {@link #hide()} is called.
     */
    public static final int HIDE_DELAY = 1500; // ms

    /**
     * Transient fields are null after deserialization. Of the public methods, only destroy() and
     * show() tolerate that.
     */
    private transient Handler handler;
    private transient ImageView placeholder;
    /**
     * Holds a Surface.ROTATION_* value. It is 0 whenever the rotation cannot be read.
     */
    private int lastRotation;

    private transient Bitmap screenshot;

    /**
     * Custom runnable that hides the placeholder and recycles the screenshot.
     */
    private transient Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            hideImmediate();
        }

    };

    /**
     * Creates a new placeholder controller on top of the given view.
     *
     * @param view View onto which the placeholder will be bound onto.
     */
    public PlaceholderController(ViewGroup view) {

        if (view == null)
            throw new IllegalArgumentException("View must be provided when using a placeholder controller.");

        handler = new Handler();

        // Create image view that will be bound to view hierarchy, but will not be visible until back
        // from orientation changes.
        placeholder = new ImageView(view.getContext());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // Index 0 places the placeholder behind its siblings. show() brings it to the front.
        view.addView(placeholder, 0, lp);

        lastRotation = getScreenRotation(view.getContext());
    }

    /**
     * Handle screen rotations. If the rotation has changed, take a screenshot of the current view
     * and do the appropriate rotation fixes.
     * @param view View to screenshot on rotation.
     * @param size Dimen size of the view used for rotation.
     */
    public void handleRotation(ViewGroup view, Dimen size) {
        if (view == null || size == null)
            throw new IllegalArgumentException("View must be provided when using a placeholder controller.");

        int currentRotation = getScreenRotation(view.getContext());

        // A screenshot is taken only when the rotation changed. hideImmediate() first recycles any
        // previous screenshot.
        if (lastRotation != currentRotation) {
            // Rotated, reset flags, create screen shot, so we can hide the view.
            hideImmediate();

            placeholder.setImageBitmap(null);
            placeholder.setBackgroundColor(Color.TRANSPARENT);

            // The result is null when the size has a zero width or height. Rotation is then
            // skipped and show() does nothing.
            screenshot = loadBitmapFromView(view, size.width, size.height);

            LogUtils.d("Going from " + printRotation(lastRotation) + " > " + printRotation(currentRotation));

            // Fix the rotation and move on!
            if (screenshot != null) {
                // From 90 to 0 the image turns 90 degrees, and from any other rotation to 0 it
                // turns 270. ROTATION_180 has no case, so that screenshot stays unrotated. A 90 or
                // 270 turn swaps the sides, so 800x480 becomes 480x800.
                switch (currentRotation) {

                    case Surface.ROTATION_0:

                        if (lastRotation == Surface.ROTATION_90) {
                            screenshot = rotate(screenshot, 90);
                        } else {
                            screenshot = rotate(screenshot, 270);
                        }
                        break;
                    case Surface.ROTATION_90:
                        screenshot = rotate(screenshot, 270);
                        break;
                    case Surface.ROTATION_270:
                        screenshot = rotate(screenshot, 90);
                        break;
                }
            }
        }

        // Updated on every call, even when nothing changed.
        lastRotation = currentRotation;
    }

    /**
     * Shows the placeholder on top of the view that has been bound in
     * {@link #PlaceholderController(android.view.ViewGroup)}. For reference this should look like
     * view.addView(new ImageView(), 0, lp);
     */
    public void show() {
        // Place the placeholder only if it was created. If not, rely on the fact that the image
        // view will take care of background cleaning, etc.
        if (screenshot != null) {
            placeholder.setImageBitmap(screenshot);
            placeholder.setBackgroundColor(Color.TRANSPARENT);

            placeholder.invalidate();
            placeholder.requestLayout();
            placeholder.bringToFront();
        }
    }

    /**
     * Hides the placeholder after {@link #HIDE_DELAY} milliseconds.
     */
    public void hide() {
        // Each call posts another runnable. Repeated runs are harmless because hideImmediate() can
        // run more than once. Calling this after destroy() fails because the handler is cleared.
        handler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    /**
     * Same as previous method, but the hide happens immediately on the same tick.
     */
    public void hideImmediate() {
        placeholder.setImageBitmap(null);
        placeholder.setBackgroundColor(Color.TRANSPARENT);

        if (screenshot != null) {
            screenshot.recycle();
        }

        // By dereferencing we make sure that the hidden method does not render it.
        screenshot = null;
    }

    /**
     * Creates bitmap from given view and returned it. If the given width or height is 0 or if
     * <code>view</code> was null, <code>null</code> is returned.
     *
     * @param v     View to convert into bitmap
     * @param width Width of the bitmap in pixels
     * @param height Height of the bitmap in pixels
     *
     * @return Bitmap representation of a view or null if null was provided or the size is empty
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        // Only zero is rejected. Negative sizes reach createBitmap, which throws
        // IllegalArgumentException.
        if (v == null || width == 0 || height == 0) {
            return null;
        }

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Just in case we view has not been measured before. Lay it out at the requested size.
        v.layout(0, 0, width, height);
        v.draw(c);

        return b;
    }

    /**
     * Rotates a bitmap by the given degrees and returns a newly generated bitmap.
     *
     * @param bitmap Bitmap to rotate.
     * @param degrees Degrees to rotate the bitmap.
     *
     * @return New instance of the bitmap with desired rotation.
     */
    private Bitmap rotate(Bitmap bitmap, float degrees) {
        // Filtering smooths the result. The returned bitmap is separate from the source, which is
        // left unrecycled.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Rotates the bitmap around the center by given degrees
        matrix.postRotate(degrees);

        // Create rotated bitmap from the whole source bitmap using the matrix.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private int getScreenRotation(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();

        // Rotation is read through reflection; falls back to 0 on failure.
        try {
            return (Integer) display.getClass().getDeclaredMethod("getRotation").invoke(display);
        } catch(Exception e) {
            return 0;
        }
    }

    /**
     * Clean up the controller when it is destroyed.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }

        // After this, hide() can no longer be used.
        handler = null;

        if (placeholder != null) {
            placeholder.setImageBitmap(null);
        }
    }

    private static String printRotation(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return "0";
            case Surface.ROTATION_90:
                return "90";
            case Surface.ROTATION_180:
                return "180";
            case Surface.ROTATION_270:
                return "270";
        }

        // Unknown values give null, which the log prints as "null".
        return null;
    }
}
