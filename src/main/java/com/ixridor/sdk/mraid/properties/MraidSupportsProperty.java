/*
 * Reports one MRAID "supports" feature and whether this device offers it. The result is written as
 * key=value for query strings or key:value for JSON, and the key comes from Type.printType. The
 * static factories probe the device: they resolve a dial or SMS intent, check for mounted external
 * storage plus the write permission, or ask Utils about calendar support. Video and viewable
 * percentage are always reported as supported.
 */
package com.ixridor.sdk.mraid.properties;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.utils.Utils;

import java.io.Serializable;

public class MraidSupportsProperty extends MraidBaseProperty implements Serializable {
    private final Type mType;
    private final boolean mValue;
    public static final String ANDROID_CALENDAR_CONTENT_TYPE = "vnd.android.cursor.item/event";

    private MraidSupportsProperty(Type type, boolean value) {
        mType = type;
        mValue = value;
    }

    @Override
    public String toGet() {
        // For example, CALENDAR with false gives "calendar=false".
        return Type.printType(mType) + "=" + mValue;
    }

    @Override
    public String getKey() {
        return Type.printType(mType);
    }

    @Override
    public String toJson() {
        // Only the bare pair, for example "inlineVideo:true", with no braces or quotes added.
        return Type.printType(mType) + ":" + mValue;
    }

    public static MraidSupportsProperty createWithTelephoneAvailability(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A bare "tel:" URI is enough here, since intent resolution matches on the scheme and
        // needs no number.
        intent.setData(Uri.parse("tel:"));
        boolean value = Utils.isIntentAvailable(context, intent);
        return new MraidSupportsProperty(Type.TEL, value);
    }

    public static MraidSupportsProperty createWithSmsAvailability(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:"));
        boolean value = Utils.isIntentAvailable(context, intent);
        return new MraidSupportsProperty(Type.SMS, value);
    }

    public static MraidSupportsProperty createWithExternalStorageAvailability(Context context) {
        String externalStorageState = Environment.getExternalStorageState();
        // Both must hold: storage mounted read-write, and WRITE_EXTERNAL_STORAGE granted to the
        // caller or this app.
        boolean value = Environment.MEDIA_MOUNTED.equals(externalStorageState)
                && context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return new MraidSupportsProperty(Type.STORE_PICTURE, value);
    }

    public static MraidSupportsProperty createWithCalendarAvailability(Context context) {
        boolean isSupported = Utils.isCalendarSupported(context);
        return new MraidSupportsProperty(Type.CALENDAR, isSupported);
    }

    public static MraidSupportsProperty createWithVideoAvailability(Context context) {
        // Supported without any probe; context is not read here or in the next factory.
        return new MraidSupportsProperty(Type.VIDEO, true);
    }

    public static MraidSupportsProperty createWithViewablePercentageAvailability(Context context) {
        return new MraidSupportsProperty(Type.VIEWABLE_PERCENTAGE, true);
    }


    public enum Type {
        /**
         * The numbers are stored and returned by getValue, but printType ignores them and takes
         * the key names from its switch.
         */
        TEL(0), SMS(1), STORE_PICTURE(2), CALENDAR(3), VIDEO(4), VIEWABLE_PERCENTAGE(5);

        public static String printType(Type type) {
            switch (type) {
                case TEL:
                    return "tel";
                case SMS:
                    return "sms";
                case STORE_PICTURE:
                    return "storePicture";
                case CALENDAR:
                    return "calendar";
                case VIDEO:
                    return "inlineVideo";
                case VIEWABLE_PERCENTAGE:
                    return "viewablePercentage";
                // Every constant has a case, so this branch is not reached. A null type throws
                // NullPointerException at the switch instead.
                default:
                    return null;
            }
        }

        Type(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }
}
