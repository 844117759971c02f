/*
 * Wraps one playable media item from VAST data: a url, optionally the media file it came from, its
 * linear element, sequence, duration and a tracking entry for skipping. The constructors require a
 * url and the setters fill in the rest. The getters read the click-through and skip urls through
 * null-checked chains, so a missing part yields null or false rather than an exception.
 */
package com.ixridor.sdk.entities;

import com.ixridor.sdk.entities.vast.VASTCustomTracking;
import com.ixridor.sdk.entities.vast.VASTLinear;
import com.ixridor.sdk.entities.vast.VASTMediaFiles;
import com.ixridor.sdk.utils.StringUtils;

import java.io.Serializable;

public class VASTMediaObject implements Serializable, Comparable<VASTMediaObject> {
    long durationInMillis;
    String url;
    VASTMediaFiles.VASTMediaFile mediaFile;
    VASTLinear linear;
    int sequence;
    VASTCustomTracking.VASTTracking skipEvent;

    public VASTMediaObject(String url) throws IllegalArgumentException {
        if (url == null) {
            throw new IllegalArgumentException("No url was provided!");
        }
        this.url = url;
    }

    /**
     * The url is taken from the media file's text, so both the file and that text must be
     * non-null, or IllegalArgumentException is thrown.
     */
    public VASTMediaObject(VASTMediaFiles.VASTMediaFile mediaFile) throws IllegalArgumentException {
        if (mediaFile == null) {
            throw new IllegalArgumentException("Media file cannot be null!");
        }

        if (mediaFile.getText() == null) {
            throw new IllegalArgumentException("Media file does not contain a valid url!");
        }

        this.mediaFile = mediaFile;
        this.url = mediaFile.getText();
    }


    /**
     * Walks from linear to its video clicks to the click-through element, returning null as soon
     * as any link is missing.
     */
    public String getClickThrough() {
        if (linear == null) {
            return null;
        }

        if (linear.getVideoClicks() == null) {
            return null;
        }

        if (linear.getVideoClicks().getClickThrough() == null) {
            return null;
        }

        return linear.getVideoClicks().getClickThrough().getText();
    }

    /**
     * Skip counts as enabled only when a skip event is set, its text and event name are both
     * non-empty, and the event name contains "skip" (case-sensitive), e.g. "skip" or "skipAd".
     */
    public boolean isSkipEnabled() {
        if (skipEvent == null) {
            return false;
        }

        if (StringUtils.isEmpty(skipEvent.getText())) {
            return false;
        }

        if (StringUtils.isEmpty(skipEvent.getEvent())) {
            return false;
        }

        if (!skipEvent.getEvent().contains("skip")) {
            return false;
        }

        return true;
    }

    /**
     * Returns the skip event's text only when isSkipEnabled passes, otherwise null.
     */
    public String getSkipUrl() {
        if (!isSkipEnabled()) {
            return null;
        }

        return skipEvent.getText();
    }


    @Override
    public int compareTo(VASTMediaObject o) {
        return 0;
    }

    public long getDurationInMillis() {
        return durationInMillis;
    }

    public VASTLinear getLinear() {
        return linear;
    }

    public VASTMediaFiles.VASTMediaFile getMediaFile() {
        return mediaFile;
    }

    public int getSequence() {
        return sequence;
    }

    public String getUrl() {
        return url;
    }

    public void setDurationInMillis(long durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    public void setLinear(VASTLinear linear) {
        this.linear = linear;
    }

    public void setMediaFile(VASTMediaFiles.VASTMediaFile mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSkipEvent(VASTCustomTracking.VASTTracking skipEvent) {
        this.skipEvent = skipEvent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
