package com.ixridor.sdk.controllers;

import com.ixridor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Decides when progress events are due from playback time, using the registered offsets plus the
 * three default percent marks.
 */
public class VASTTrackingProgressEventHelper {

    public static final int FIRST_QUARTILE = 25;
    public static final int MIDPOINT = 50;
    public static final int THIRD_QUARTILE = 75;

    public static class Event {
        @Override public String toString() {
            return "Event{"
                    + "type="
                    + type
                    + ", variable="
                    + variable
                    + '}';
        }

        public EventType getType() {
            return type;
        }

        public long getVariable() {
            return variable;
        }

        public Event(EventType type, long variable) {
            this.type = type;
            this.variable = variable;
        }

        EventType type;
        long variable;

    }

    public enum EventType {
        PERCENT,
        TIME
    }

    public interface EventListener {
        void onEventSend(Event event);
    }

    EventListener eventListener;
    ArrayList<Event> events;
    /**
     * Event does not override equals or hashCode, so this set matches by instance. Events created
     * by a later reset() or registration count as unsent.
     */
    Set<Event> sentEvents = new HashSet<>();

    public VASTTrackingProgressEventHelper(EventListener eventListener) {
        if (eventListener == null) {
            throw new IllegalArgumentException(
                    "Timing helper cannot function without event listener");
        }
        this.eventListener = eventListener;
        reset();
    }

    /**
     * Parse specific VAST ad trackUrls
     *
     * @param trackingEvents String, HashMap<String, ArrayList<String>> map of events and their
     *                       trackUrls
     * @param key            specific key
     */
    public void registerProgressEvents(final Map<String, HashMap<String, ArrayList<String>>>
                                               trackingEvents, final String key) {
        // Reset first so the default percent marks are always present, even when nothing else is
        // registered.
        reset();
        if (trackingEvents == null) {
            // Progress events are still initialized with default data.
            return;
        }
        if (trackingEvents.size() == 0) {
            // Progress events are still initialized with default data.
            return;
        }
        if (StringUtils.isEmpty(key)) {
            // Progress events are still initialized with default data.
            return;
        }
        HashMap<String, ArrayList<String>> trackingEvent = trackingEvents.get(key);
        if (trackingEvent == null) {
            // Progress events are still initialized with default data.
            return;
        }
        for (String event : trackingEvent.keySet()) {
            // Keys are matched by substring; a key that fails to parse is skipped.
            if (!event.contains(VASTTrackingController.TYPE_PROGRESS)) {
                continue;
            }
            final Event progressEvent = parseProgress(event);
            if (progressEvent == null) {
                continue;
            }
            events.add(progressEvent);
        }
    }

    /**
     * Parse specific progress event to String, int, long in order to use it properly.Return Null
     * when specific parts are missing
     *
     * @param progress String, progress event
     * @return Event progress event object
     */
    Event parseProgress(String progress) {
        if (StringUtils.isEmpty(progress)) {
            return null;
        }
        // For example, "progress_10_0" gives TIME at 10 and "progress_25_1" gives PERCENT at 25.
        // Any third part other than "0" means PERCENT.
        String[] contents = progress.split("_");

        // needs to be 3 to fetch event, variable and type
        if (contents.length != 3) {
            return null;
        }
        try {
            return new Event(
                    contents[2].equals("0") ? EventType.TIME : EventType.PERCENT,
                    Long.parseLong(contents[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Restore all data to default values
     */
    public void reset() {
        // The list is replaced, not cleared, so parsed events from an earlier registration are
        // discarded.
        events = new ArrayList<Event>() {{
            add(new Event(EventType.PERCENT, FIRST_QUARTILE));
            add(new Event(EventType.PERCENT, MIDPOINT));
            add(new Event(EventType.PERCENT, THIRD_QUARTILE));
        }};
    }

    /**
     * currentTime is compared directly with TIME offsets, so it must be in the same unit as those
     * offsets.
     */
    public void handle(long currentTime, long duration) {
        // progress stays 0 when the duration is unknown
        long currentProgress = 0;
        if (duration > 0) {
            // This is an integer percent, truncated: 15000 of 60000 gives 25. A non-positive
            // duration leaves it at 0, so only 0% marks and TIME events can fire.
            currentProgress = currentTime * 100 / duration;
        }

        // Each event fires once, on the first call at or past its mark. Several can fire in one
        // call when playback jumps ahead.
        for (Event event : events) {
            if (sentEvents.contains(event)) {
                continue;
            }
            if (event.type == EventType.PERCENT && event.variable > currentProgress) {
                continue;
            }
            if (event.type == EventType.TIME && event.variable > currentTime) {
                continue;
            }
            eventListener.onEventSend(event);
            sentEvents.add(event);
        }
    }
}
