/*
 * Wraps SimpleDateFormat and Calendar for one-off conversions. Each call builds its own formatter,
 * so no formatter is shared between threads.
 */
package org.common.lib.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates to and from text in a given pattern.
 */
public class DateUtils {

    public static Date parse(String text, String pattern) throws ParseException {
        // Parsing uses the default locale and is lenient, so "2014-13-01" with "yyyy-MM-dd" rolls
        // over to January 2015.
        return new SimpleDateFormat(pattern).parse(text);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** The date moved by amount of the Calendar field (Calendar.HOUR, Calendar.DATE, ...). */
    public static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Overflow carries into the larger fields: adding 1 DATE to January 31 gives February 1.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
