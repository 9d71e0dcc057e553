package org.common.lang.util;

import java.util.regex.Pattern;

/**
 * Text checks the app makes on input and on server values.
 */
public class StringUtils {

    /** Pads on the left, as numbers are: pad("3", 2, LEFT) is "03". */
    public static final int LEFT = 2;

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isBlank(CharSequence text) {
        return isEmpty(text) || text.toString().trim().length() == 0;
    }

    /** A name, one '@' and a domain of at least two dot-separated parts. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * Fills with '0' up to length, on the left for LEFT and on the right otherwise; longer text is
     * returned as it is.
     */
    public static String pad(String text, int length, int side) {
        StringBuilder padded = new StringBuilder(text);
        while (padded.length() < length) {
            if (side == LEFT) {
                padded.insert(0, '0');
            } else {
                padded.append('0');
            }
        }
        return padded.toString();
    }
}
