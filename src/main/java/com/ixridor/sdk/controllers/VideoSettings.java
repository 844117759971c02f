/*
 * Holds display options for a video ad and carries them through Android parcels, Java
 * serialization and clone. The options are closing on completion, muting at start, when to show
 * the close button, and an optional banner size. The parcel holds four ints, followed by the Dimen
 * only when the fourth int is 1. CREATOR reads these in the same order writeToParcel writes them,
 * so the two must change together.
 */
package com.ixridor.sdk.controllers;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.sdk.network.entities.Dimen;

import java.io.Serializable;

public class VideoSettings implements Cloneable, Serializable, Parcelable {
    public static final Parcelable.Creator<VideoSettings> CREATOR = new Parcelable.Creator<VideoSettings>() {
        public VideoSettings createFromParcel(Parcel in) {
            VideoSettings settings = new VideoSettings();
            // Any int other than 1 reads as false, matching the 1/0 that writeToParcel writes.
            settings.closeOnComplete = in.readInt() == 1;
            settings.muteOnInit = in.readInt() == 1;
            // Unknown codes fall back to HIDE, so for example 7 reads as HIDE.
            settings.closeButtonShowBehavior = CloseButtonShowBehavior.parseType(in
                    .readInt());
            // The Dimen is read only when the presence flag is 1; otherwise bannerSize stays null.
            if (in.readInt() == 1)
                settings.bannerSize = in.readParcelable(Dimen.class.getClassLoader());
            return settings;
        }

        public VideoSettings[] newArray(int size) {
            return new VideoSettings[size];
        }
    };
    /**
     * New instances default to closing on complete, starting muted, hiding the close button and
     * having no banner size.
     */
    Dimen bannerSize;
    boolean closeOnComplete = true, muteOnInit = true;
    CloseButtonShowBehavior closeButtonShowBehavior = CloseButtonShowBehavior.HIDE;

    @Override
    public VideoSettings clone() {
        // Builds the copy field by field instead of through super.clone. The banner size goes into
        // a new Dimen instance, so the two objects never share a Dimen reference.
        VideoSettings clonedObject = new VideoSettings();
        clonedObject.closeButtonShowBehavior = closeButtonShowBehavior;
        clonedObject.closeOnComplete = closeOnComplete;
        clonedObject.muteOnInit = muteOnInit;
        if (bannerSize != null)
            clonedObject.setBannerSize(new Dimen(bannerSize));
        return clonedObject;
    }

    @Override
    public String toString() {
        return "VideoSettings{" +
                "closeOnComplete=" + closeOnComplete +
                ", muteOnInit=" + muteOnInit +
                ", closeButtonShowBehavior=" + closeButtonShowBehavior +
                ", bannerSize=" + bannerSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(closeOnComplete ? 1 : 0);
        dest.writeInt(muteOnInit ? 1 : 0);
        // Writes the enum's int code, which parseType turns back into the constant.
        dest.writeInt(closeButtonShowBehavior.value);
        dest.writeInt(bannerSize != null ? 1 : 0);
        if (bannerSize != null)
            dest.writeParcelable(bannerSize, flags);
    }

    public Dimen getBannerSize() {
        return bannerSize;
    }

    public CloseButtonShowBehavior getCloseButtonShowBehavior() {
        return closeButtonShowBehavior;
    }

    public boolean isCloseOnComplete() {
        return closeOnComplete;
    }

    public boolean isMuteOnInit() {
        return muteOnInit;
    }

    public void setBannerSize(Dimen bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setCloseButtonShowBehavior(CloseButtonShowBehavior closeButtonShowBehavior) {
        this.closeButtonShowBehavior = closeButtonShowBehavior;
    }

    public void setCloseOnComplete(boolean closeOnComplete) {
        this.closeOnComplete = closeOnComplete;
    }

    public void setMuteOnInit(boolean muteOnInit) {
        this.muteOnInit = muteOnInit;
    }

    public static enum CloseButtonShowBehavior {
        /**
         * parseType must map each code back to its constant for parcel round trips to hold.
         */
        HIDE(0), AFTER_COMPLETE(1), ALWAYS(2);

        int value;

        CloseButtonShowBehavior(int value) {
            this.value = value;
        }

        public static CloseButtonShowBehavior parseType(int value) {
            switch (value) {
                case 0:
                    return HIDE;
                case 1:
                    return AFTER_COMPLETE;
                case 2:
                    return ALWAYS;
                default:
                    return HIDE;
            }
        }

        public int getValue() {
            return value;
        }
    }
}
