/*
 * Checks a text against a date pattern by parsing it strictly and requiring the parse to consume
 * every character.
 */
package com.widget.time;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Tells whether a text is a date in the given SimpleDateFormat pattern.
 */
public class DateFormatChecker {

    /**
     * True when the whole text parses strictly with pattern, e.g. "2014-04-01 13:25" with
     * "yyyy-MM-dd HH:mm"; false for null, partial or impossible dates.
     */
    public static boolean matches(String text, String pattern) {
        if (text == null) {
            return false;
        }
        // Locale.US keeps month or day names, if the pattern has any, independent of the device's
        // locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        // Parsing with a ParsePosition stops at the first unparsed character and still returns a
        // date, so the index check turns away trailing text like "2014-04-01x".
        return format.parse(text, position) != null && position.getIndex() == text.length();
    }
}
