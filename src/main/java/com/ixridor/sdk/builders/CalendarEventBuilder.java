/*
 * Builds calendar-insert extras from a map of string parameters through a chain of calls on one
 * builder. start wraps the map, and each add or validate step reads one trimmed value and, if
 * present, checks it and writes it into a private Intent used only as an extras holder.
 * buildIntent then copies those extras into the caller's intent. Every add step does nothing when
 * its value is missing, so a parameter is only required when validateNotNull is called for it
 * first.
 */
package com.ixridor.sdk.builders;

import android.content.Intent;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the parameters of an MRAID createCalendarEvent into the extras of a calendar insert intent.
 * Each step checks or adds one parameter and throws IllegalArgumentException, with a message for
 * the ad, when a value is missing or not valid.
 * <p>
 * MRAID names: description (the event's title), summary (its text), location, start and end (W3C
 * dates), transparency (transparent/opaque), status (pending/tentative/confirmed/cancelled) and the
 * recurrence's frequency, interval and expires.
 */
public class CalendarEventBuilder {

    /**
     * Tried in order, longest first: SimpleDateFormat.parse(String) accepts a prefix and ignores
     * trailing text, so a shorter format placed earlier would accept a value with seconds or a
     * zone offset and silently drop them. Formats without an offset parse in the device's default
     * time zone.
     */
    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            "yyyy-MM-dd'T'HH:mmZZZZZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd"
    };

    private final Map<String, String> params;
    /**
     * Never used as an intent itself; it only collects extras until buildIntent.
     */
    private final Intent extras = new Intent();

    private CalendarEventBuilder(Map<String, String> params) {
        this.params = params;
    }

    public static CalendarEventBuilder start(Map<String, String> params) {
        return new CalendarEventBuilder(params);
    }

    private String get(String key) {
        String value = params == null ? null : params.get(key);
        // A null map counts as empty, and a blank or whitespace-only value counts as missing, so
        // every caller sees either null or a trimmed, non-empty string.
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public CalendarEventBuilder validateNotNull(String key) {
        if (get(key) == null) {
            throw new IllegalArgumentException("Calendar event needs a " + key + ".");
        }
        return this;
    }

    public CalendarEventBuilder addParamIfNotNull(String key) {
        String value = get(key);
        if (value == null) {
            return this;
        }
        // The names are swapped on purpose: the MRAID description becomes the event title and
        // summary becomes its body. Any other key is stored under its own name.
        switch (key) {
            case "description":
                extras.putExtra(CalendarContract.Events.TITLE, value);
                break;
            case "summary":
                extras.putExtra(CalendarContract.Events.DESCRIPTION, value);
                break;
            case "location":
                extras.putExtra(CalendarContract.Events.EVENT_LOCATION, value);
                break;
            default:
                extras.putExtra(key, value);
                break;
        }
        return this;
    }

    public CalendarEventBuilder addValidDate(String key) {
        String value = get(key);
        if (value == null) {
            return this;
        }
        long time = parseDate(value);
        // Only the key "end" sets the end time; "start" and any other key set the begin time.
        extras.putExtra("end".equals(key) ? CalendarContract.EXTRA_EVENT_END_TIME : CalendarContract.EXTRA_EVENT_BEGIN_TIME, time);
        return this;
    }

    static long parseDate(String value) {
        // A whole number, optionally negative, is taken as milliseconds since the epoch. A number
        // too long for a long throws NumberFormatException, which is itself an
        // IllegalArgumentException, so callers see one exception type for every bad date.
        if (value.matches("-?\\d+")) {
            return Long.parseLong(value);
        }
        for (String format : DATE_FORMATS) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
                // rolling them into the next year.
                parser.setLenient(false);
                Date date = parser.parse(value);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException e) {
                // next format
            }
        }
        throw new IllegalArgumentException("Invalid calendar event date: " + value);
    }

    public CalendarEventBuilder addValidTransparency(String key) {
        String value = get(key);
        if (value == null) {
            return this;
        }
        // Matching is exact and case-sensitive, so "Opaque" is rejected.
        if ("transparent".equals(value)) {
            extras.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE);
        } else if ("opaque".equals(value)) {
            extras.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        } else {
            throw new IllegalArgumentException("Invalid calendar event transparency: " + value);
        }
        return this;
    }

    public CalendarEventBuilder addValidStatus(String key) {
        String value = get(key);
        if (value == null) {
            return this;
        }
        switch (value) {
            // MRAID's pending has no separate calendar status and falls through to tentative.
            case "pending":
            case "tentative":
                extras.putExtra(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
                break;
            case "confirmed":
                extras.putExtra(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
                break;
            case "cancelled":
                extras.putExtra(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED);
                break;
            default:
                throw new IllegalArgumentException("Invalid calendar event status: " + value);
        }
        return this;
    }

    /**
     * The recurrence rule (RFC 5545) from frequency, interval and expires.
     */
    public CalendarEventBuilder addReccurence() {
        String frequency = get("frequency");
        if (frequency == null) {
            return this;
        }
        switch (frequency) {
            case "daily":
            case "weekly":
            case "monthly":
            case "yearly":
                break;
            default:
                throw new IllegalArgumentException("Invalid calendar event frequency: " + frequency);
        }
        // For example, frequency "weekly" with interval "2" builds "FREQ=WEEKLY;INTERVAL=2". The
        // frequency was already checked against the four allowed words.
        StringBuilder rule = new StringBuilder("FREQ=").append(frequency.toUpperCase(Locale.US));
        String interval = get("interval");
        if (interval != null) {
            try {
                rule.append(";INTERVAL=").append(Integer.parseInt(interval));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid calendar event interval: " + interval);
            }
        }
        String expires = get("expires");
        if (expires != null) {
            // UNTIL is written in UTC with a trailing Z, whatever zone the expires value was
            // parsed in, so the rule names one absolute instant.
            SimpleDateFormat until = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            until.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            rule.append(";UNTIL=").append(until.format(new Date(parseDate(expires))));
        }
        extras.putExtra(CalendarContract.Events.RRULE, rule.toString());
        return this;
    }

    public Intent buildIntent(Intent intent) {
        // Extras already in the caller's intent under the same keys are overwritten, and the same
        // intent object is returned.
        intent.putExtras(extras);
        return intent;
    }
}
