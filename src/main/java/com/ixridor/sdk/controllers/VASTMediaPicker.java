package com.ixridor.sdk.controllers;

import android.content.Context;

import com.ixridor.sdk.entities.vast.VASTMediaFiles;
import com.ixridor.sdk.network.entities.Dimen;

/**
 * Picks the media file of a VAST linear ad to play: a progressively delivered file of a type the
 * device plays (mp4, 3gpp, webm), the one closest to the screen's size; any file with a url when
 * none of them is such.
 */
public class VASTMediaPicker {

    private static final String[] PLAYABLE_TYPES = {"video/mp4", "video/3gpp", "video/webm"};

    public VASTMediaPicker(Context context) {
    }

    /**
     * Throws IllegalArgumentException when there is no file with a url.
     */
    public VASTMediaFiles.VASTMediaFile pickWithBestPick(Dimen screenSize, VASTMediaFiles mediaFiles) {
        if (mediaFiles == null || mediaFiles.getMediaFiles() == null) {
            throw new IllegalArgumentException("No media files to pick from!");
        }
        VASTMediaFiles.VASTMediaFile best = null;
        long bestDistance = Long.MAX_VALUE;
        VASTMediaFiles.VASTMediaFile any = null;
        for (VASTMediaFiles.VASTMediaFile file : mediaFiles.getMediaFiles()) {
            if (file == null || file.getText() == null || file.getText().trim().isEmpty()) {
                continue;
            }
            if (any == null) {
                any = file;
            }
            if (!isPlayable(file)) {
                continue;
            }
            long distance = screenSize == null ? 0
                    : Math.abs((long) file.getWidth() * file.getHeight() - (long) screenSize.width * screenSize.height);
            if (distance < bestDistance) {
                best = file;
                bestDistance = distance;
            }
        }
        if (best != null) {
            return best;
        }
        if (any != null) {
            return any;
        }
        throw new IllegalArgumentException("No media file with a url!");
    }

    private static boolean isPlayable(VASTMediaFiles.VASTMediaFile file) {
        if (file.getDelivery() != null && !"progressive".equalsIgnoreCase(file.getDelivery().trim())) {
            return false;
        }
        if (file.getType() == null) {
            return true;
        }
        for (String type : PLAYABLE_TYPES) {
            if (type.equalsIgnoreCase(file.getType().trim())) {
                return true;
            }
        }
        return false;
    }
}
