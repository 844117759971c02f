package com.ixridor.sdk.controllers;

import com.ixridor.sdk.entities.vast.VASTTrackingEvents;
import com.ixridor.sdk.utils.LogUtils;

import java.util.EnumSet;

/**
 * Forwards playback events to the listener and drops repeats of once-only events until reset().
 */
public class VASTTrackingEventHelper {
    public enum Event {
        PROGRESS("progress"),

        CREATEVIEW("creativeView"),

        START("start"),

        FIRST_QUARTILE("firstQuartile"),

        MIDPOINT("midpoint"),

        THIRD_QUARTILE("thirdQuartile"),

        COMPLETE("complete"),

        MUTE("mute"),

        UNMUTE("unmute"),

        PAUSE("pause"),

        REWIND("rewind"),

        RESUME("resume"),

        FULLSCREEN("fullscreen"),

        EXIT_FULLSCREEN("exitFullscreen"),

        CLOSE("close"),

        CLOSELINEAR("closeLinear"),

        SKIP("skip");

        String name;

        Event(String event) {
            this.name = event;
        }

        @Override public String toString() {
            return name;
        }

        public static final EnumSet<Event> ALL = EnumSet.allOf(Event.class);

        /** Events that are sent only once until {@link VASTTrackingEventHelper#reset()} */
        public static final EnumSet<Event> SEND_ONCE = EnumSet.of(
                CREATEVIEW,
                START,
                FIRST_QUARTILE,
                MIDPOINT,
                THIRD_QUARTILE,
                CLOSE,
                CLOSELINEAR,
                COMPLETE);
    }

    public interface EventListener {
        void onEventSend(Event event);

        /**
         * Progress events carry a value (time or percent, depending on the offset type of the
         * event) and the offset type, and thus are handled differently
         *
         * @param event - progress event
         */
        void onProgressEventSend(String event);
    }

    final EventListener listener;
    final EnumSet<Event> sentRules = EnumSet.noneOf(Event.class);

    /**
     * Instantiates new object
     * Empty {@link EventListener} does not make any sense as events can't be tracked.
     */
    public VASTTrackingEventHelper(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Tracking helper cannot function properly without event listener");
        }
        this.listener = listener;
    }

    /**
     * Tracks and sends an event
     *
     * @param event {@link Event}
     */
    public void sendEvent(Event event) {
        if (event == null) {
            return;
        }
        // Events outside SEND_ONCE, such as pause or mute, reach the listener on every call.
        if (Event.SEND_ONCE.contains(event) && sentRules.contains(event)) {
            return;
        }
        // The event is recorded before the listener is notified, so a nested sendEvent of the same
        // once-only event from the listener is dropped.
        sentRules.add(event);
        listener.onEventSend(event);
        LogUtils.d(event.toString());
    }

    /**
     * Tracks and sends a progress event
     *
     * @param progressEvent - progress events contain value (time or percent) indicator for tracking
     *                      event and thus are handled differently but are still {@link Event#PROGRESS}
     */
    public void sendProgressEvent(
            final VASTTrackingProgressEventHelper.Event progressEvent) {
        if (progressEvent == null) {
            return;
        }
        if (progressEvent.getType() == null) {
            return;
        }
        // Progress events are only recorded here, not deduplicated; each call reaches the
        // listener.
        sentRules.add(Event.PROGRESS);

        // Any type other than TIME maps to PERCENT, so the name matches the keys
        // VASTTrackingController builds for progress trackers.
        String progress = VASTTrackingController.formProgressEvent(
                progressEvent.getType()
                        == VASTTrackingProgressEventHelper.EventType.TIME ?
                        VASTTrackingEvents.VASTTracking.OffsetType.TIME
                        : VASTTrackingEvents.VASTTracking.OffsetType.PERCENT,
                progressEvent.getVariable()
        );

        listener.onProgressEventSend(progress);
        LogUtils.d(progress);
    }

    /**
     * Reset all tracking in this session.
     * This will start the session over, as if the tracking has started from beginning
     */
    public void reset() {
        // Only once-only events are affected; all others were never blocked.
        sentRules.clear();
    }
}
