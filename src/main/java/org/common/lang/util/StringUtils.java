/*
 * Static text helpers: emptiness and digit checks, email shape, zero padding, random tokens and
 * HTML entity decoding. The precompiled patterns and the SecureRandom are shared by all calls.
 */
package org.common.lang.util;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text checks the app makes on input and on server values.
 */
public class StringUtils {

    /** Pads on the left, as numbers are: pad("3", 2, LEFT) is "03". */
    public static final int LEFT = 2;

    /**
     * The 62 characters tokens are drawn from.
     */
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Matches decimal and hex character references plus the named ones listed; group 1 holds the
     * part between '&' and ';'.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|amp|lt|gt|quot|apos|nbsp);");

    /**
     * \w covers letters, digits and underscore, so "a_b@x-y.co" matches, while "a@b" doesn't
     * because its domain has no dot.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isBlank(CharSequence text) {
        // trim drops every character up to and including the space, so tabs and newlines count as
        // blank too.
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
            // Any side other than LEFT pads on the right: pad("5", 3, 0) gives "500".
            if (side == LEFT) {
                padded.insert(0, '0');
            } else {
                padded.append('0');
            }
        }
        return padded.toString();
    }

    /** True for text made only of digits; false for null and "". */
    public static boolean isNumeric(CharSequence text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit also accepts digits of other scripts, not just 0-9.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Count letters and digits drawn at random, as a one-time token. */
    public static String random(int count) {
        StringBuilder token = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // nextInt(62) picks each character uniformly.
            token.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return token.toString();
    }

    /** Turns the HTML entities a server sends (&amp;amp; &amp;lt; &amp;#39; ...) back into their characters. */
    public static String unescapeHtml(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer plain = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String value;
            if (entity.startsWith("#x") || entity.startsWith("#X")) {
                // A hex reference such as "&#x41;" parses 41 in base 16 to 65, giving "A"; toChars
                // turns code points above the BMP into a surrogate pair.
                value = new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
            } else if (entity.startsWith("#")) {
                value = new String(Character.toChars(Integer.parseInt(entity.substring(1))));
            } else if (entity.equals("amp")) {
                value = "&";
            } else if (entity.equals("lt")) {
                value = "<";
            } else if (entity.equals("gt")) {
                value = ">";
            } else if (entity.equals("quot")) {
                value = "\"";
            } else if (entity.equals("apos")) {
                value = "'";
            } else {
                // The only name left in the pattern here is nbsp, the no-break space.
                value = "\u00a0";
            }
            // quoteReplacement keeps a decoded '$' or backslash from being read as a group
            // reference.
            matcher.appendReplacement(plain, Matcher.quoteReplacement(value));
        }
        // Text after the last entity, or all of it when nothing matched, is copied unchanged.
        matcher.appendTail(plain);
        return plain.toString();
    }
}
