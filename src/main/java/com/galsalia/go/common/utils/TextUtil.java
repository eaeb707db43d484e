/*
 * Two string checks; each returns false for null input.
 */
package com.galsalia.go.common.utils;

public class TextUtil {

    public static boolean isMobileNO(String mobile) {
        // The whole string must be 1, a digit from 3 to 9, then nine digits, which is 11
        // characters, so a 10- or 12-digit string fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * min and max are both allowed.
     */
    public static boolean isLengthRange(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }
}
