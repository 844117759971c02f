package com.ixridor.sdk.utils;

/**
 * Utility class that contains some common utility methods for {@link java.lang.String}.
 */
public class StringUtils {

    /**
     * Checks if the string is null or empty ("").
     * @param value String to be checked.
     * @return true - if the string value is null or empty; otherwise - false
     */
    public static boolean isEmpty(final String value) {
        // A whitespace-only string such as " " counts as non-empty.
        return value == null || value.length() == 0;
    }
}
