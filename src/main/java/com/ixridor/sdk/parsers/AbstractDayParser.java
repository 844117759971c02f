package com.ixridor.sdk.parsers;

import com.ixridor.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract day parser to be used for parsing exclusions and reccurence days.
 */
public abstract class AbstractDayParser {

    /**
     * Parses and prints to string dates
     * @param days input
     * @return string output
     */
    public abstract String parseAndPrint(String days);

    /**
     * Evaluates one element from element set and stores it to defined list
     * @param into list to store data int
     * @param value number to be evaluated
     * @return list of dates
     * @throws IllegalArgumentException when the number is larger or smaller than expected
     */
    protected abstract HashMap<Integer, String> evaluateElement(HashMap<Integer,String> into, int value)
            throws IllegalArgumentException;

    /**
     * Prints all dates out and separates them by a coma separator
     * @param input input
     * @return should return just a concatenated output text
     * @throws IllegalArgumentException thrown when the input is empty
     */
    protected String printDayRule(ArrayList<String> input) throws IllegalArgumentException {


        // An empty list is rejected, so a returned rule always holds at least one day.
        if (input.size() == 0)
            throw new IllegalArgumentException("No reccurence days were provided.");

        StringBuilder builder = new StringBuilder();

        for ( String element : input)
        {
            // Every element gets a trailing comma, and the last one is stripped below.
            builder.append(element + ",");
        }

        // This strips the comma after the last element. For example, ["1","3"] builds "1,3," and
        // returns "1,3", and ["5"] builds "5," and returns "5".
        if (builder.length() > 1)
            builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * Splits input date inteval by comas. It will split elements of array and evaluate these. Only evaluates integers.
     * @param input input
     * @return list of days
     */
    protected ArrayList<String> daysInElement(String input)
    {
        HashMap<Integer,String> result = new  HashMap<Integer,String>();

        // The pieces are trimmed before parsing, so "1, 2" yields 1 and 2.
        String[] split = input.split(",");

        for (String element : split)
        {
            // NumberFormatException is an IllegalArgumentException, so non-numeric pieces and
            // values rejected by evaluateElement are both logged and skipped. One bad piece does
            // not discard the others.
            try {

                int numberElement =  Integer.parseInt(element.trim());

                // The result is reassigned because evaluateElement returns the map to use for the
                // next element.
                result = evaluateElement(result, numberElement);

            } catch (IllegalArgumentException ex) {
                LogUtils.e("Error parsing. " + ex.getMessage(), ex);
            }
        }

        // The list follows HashMap iteration order, not input order. A key stored twice appears
        // once.
        return  new ArrayList<String>(result.values());
    }
}
