package com.ixridor.sdk.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageButton;

import com.ixridor.adform_advertising_sdk.R;

/**
 * The close button of an ad: a transparent button that shows the close image only when asked.
 */
public class CloseImageButton extends ImageButton {
    private Bitmap closeBitmap;

    public CloseImageButton(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setContentDescription("Close");
    }

    /**
     * Loads the close image scaled for the screen density.
     */
    public Bitmap getBitmapByDensity(Context context) {
        if (closeBitmap == null) {
            closeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sdk_close);
        }
        return closeBitmap;
    }

    public void setShowImage(boolean showImage) {
        setImageBitmap(showImage ? getBitmapByDensity(getContext()) : null);
    }
}
