/*
 * Turns a video player state and optional VideoSettings into two Updater callbacks: whether the
 * close button shows, and which overlay view rules apply along with the skip delay. Each handle
 * call with a non-null state sends exactly one close update and one rule update. The skip flag,
 * full-screen flag and skip seconds are read only during handle, so their setters take effect on
 * the next call.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.controllers.AbsOverlayController.ViewShowRule;
import com.ixridor.sdk.controllers.VideoSettings.CloseButtonShowBehavior;
import com.ixridor.sdk.utils.LogUtils;

import java.util.EnumSet;

public class VideoOverlayStateController {
    public static final boolean DEBUG = false;
    private long skipSeconds;
    /**
     * Both default to true. skip changes only the PLAYING rule set, while showFullScreenButton
     * picks the with- or without-fullscreen variant in both set getters.
     */
    boolean skip = true, showFullScreenButton = true;
    final Updater updater;

    public VideoOverlayStateController(Updater updater) {
        // handle calls the updater for every non-null state, so a null updater is refused up
        // front.
        if (updater == null) throw new IllegalArgumentException("Cannot function properly without a listener");
        this.updater = updater;
    }

    public void handle(VideoSettings settings, State state) {
        // A null state sends no callbacks at all.
        if (state == null) return;
        LogUtils.d("Video OverlayState:" + state.name() + "/" + settings);
        // Missing settings hide the close button here. Every case below guards its own close
        // update on settings, so still only one close update goes out.
        if (settings == null) updater.onCloseUpdate(false);
        switch (state) {
            case PLAYING:
                if (settings != null) {
                    updater.onCloseUpdate(settings.getCloseButtonShowBehavior() == CloseButtonShowBehavior.ALWAYS ? true : false);
                }
                // For example, skip true with showFullScreenButton false gives ALL_WO_FULLSCREEN,
                // and skip false gives ALL_WO_SKIP_FULLSCREEN.
                updater.onRuleUpdate(isSkip() ? getAllShowRulesSet() : getNoSkipShowRulesSet(), skipSeconds);
                break;
            case PAUSED:
                if (settings != null) {
                    updater.onCloseUpdate(settings.getCloseButtonShowBehavior() == CloseButtonShowBehavior.ALWAYS ? true : false);
                }
                // A paused video never offers skip, whatever the skip flag says.
                updater.onRuleUpdate(getNoSkipShowRulesSet(), skipSeconds);
                break;
            case PREPARING:
                if (settings != null) {
                    updater.onCloseUpdate(settings.getCloseButtonShowBehavior() == CloseButtonShowBehavior.ALWAYS ? true : false);
                }
                updater.onRuleUpdate(ViewShowRule.UNAVAILABLE, skipSeconds);
                break;

            case PLAYBACK_COMPLETE:
                if (settings != null) {
                    // AFTER_COMPLETE shows the button only after completion, and HIDE keeps it
                    // hidden.
                    updater.onCloseUpdate(settings.getCloseButtonShowBehavior() == CloseButtonShowBehavior.ALWAYS || settings.getCloseButtonShowBehavior() == CloseButtonShowBehavior.AFTER_COMPLETE ? true : false);
                }
                updater.onRuleUpdate(ViewShowRule.RESET, skipSeconds);
                break;
            case NO_VIDEO:
                if (settings != null) {
                    updater.onCloseUpdate(settings.getCloseButtonShowBehavior() == CloseButtonShowBehavior.ALWAYS ? true : false);
                }
                updater.onRuleUpdate(ViewShowRule.UNAVAILABLE, skipSeconds);
                break;
        }
    }

    public EnumSet<ViewShowRule> getAllShowRulesSet() {
        if (showFullScreenButton) return ViewShowRule.ALL;
        else return ViewShowRule.ALL_WO_FULLSCREEN;
    }

    public EnumSet<ViewShowRule> getNoSkipShowRulesSet() {
        if (showFullScreenButton) return ViewShowRule.ALL_WO_SKIP;
        else return ViewShowRule.ALL_WO_SKIP_FULLSCREEN;
    }

    public long getSkipSeconds() {
        return skipSeconds;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setShowFullScreenButton(boolean showFullScreenButton) {
        this.showFullScreenButton = showFullScreenButton;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public void setSkipSeconds(long skipSeconds) {
        this.skipSeconds = skipSeconds;
    }

    public static enum State {
        NO_VIDEO, PREPARING, PAUSED, PLAYING, PLAYBACK_COMPLETE;
    }

    public static interface Updater {
        void onCloseUpdate(boolean show);

        void onRuleUpdate(EnumSet<ViewShowRule> listShowRules, long skipDelay);
    }
}
