/*
 * Picks a greeting by the current local hour.
 */
package com.galsalia.go.common.utils;

import java.util.Calendar;

public class DateUtil {

    /**
     * 早上好 / 中午好 / 下午好 / 晚上好 for the current hour.
     */
    public static String getCurZZXW() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 11) {
            return "早上好";
        } else if (hour >= 11 && hour < 13) {
            return "中午好";
        } else if (hour >= 13 && hour < 18) {
            return "下午好";
        }
        // Reached for hours 18 to 23 and 0 to 4, so this greeting also covers the small hours.
        return "晚上好";
    }
}
