/*
 * Parses an "HH:MM:SS.ms" string into milliseconds and keeps each part in a field that the getters
 * read after calcMillis runs.
 */
package com.ixridor.sdk.utils;

import java.util.NoSuchElementException;
import java.util.Scanner;

public class TimeSplitObject {
    long total;
    long hours;
    long minutes;
    long seconds;
    long millis;
    String input;

    public TimeSplitObject(String time) {
        input = time;
    }

    /**
     * Calculate millis from input string in the format: HH:MM:SS.ms
     * @return calculated milliseconds
     */
    public long calcMillis() {
        // Null or empty input returns 0 before reset, so the fields from any earlier call stay in
        // place.
        if(StringUtils.isEmpty(input)){
            return 0;
        }

        reset();

        if(!input.contains(":")) {
            // input without ':' separators cannot be parsed
            return 0;
        }

        Scanner in = new Scanner(input);
        in.useDelimiter(":");

        // Missing or non-numeric parts count as zero: "12:30" gives 43200000 + 1800000 = 45000000,
        // and "aa:05:10" gives 310000.
        hours = stringToLong(nextElement(in)) * 3600000;
        minutes = stringToLong(nextElement(in)) * 60000;
        String maybeSecondsOrMillis = nextElement(in);
        if(!StringUtils.isEmpty(maybeSecondsOrMillis)) {
            if(maybeSecondsOrMillis.contains(".")) {
                Scanner scanner = new Scanner(maybeSecondsOrMillis);
                scanner.useDelimiter("\\.");
                seconds = stringToLong(nextElement(scanner)) * 1000;
                // The fraction is read as a plain count of milliseconds, so "01:02:03.5" yields
                // 3600000 + 120000 + 3000 + 5 = 3723005.
                millis= stringToLong(nextElement(scanner));
            } else {
                seconds = stringToLong(maybeSecondsOrMillis) * 1000;
            }
        }

        total = hours + minutes + seconds + millis;

        return total;
    }

    String nextElement(Scanner scanner) {
        try {
            return scanner.next();
        } catch (NoSuchElementException ex) {
            return null;
        }
    }

    long stringToLong(String s) {
        if(StringUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getHours() {
        return hours;
    }

    public String getInput() {
        return input;
    }

    public long getMillis() {
        return millis;
    }

    public long getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Clears every part so that values from an earlier call do not carry into the new total.
     */
    void reset() {
        hours = 0;
        minutes = 0;
        seconds = 0;
        millis = 0;
        total = 0;
    }
}
