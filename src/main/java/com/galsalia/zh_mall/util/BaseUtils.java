package com.galsalia.zh_mall.util;

import com.galsalia.go.common.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BaseUtils {

    public static void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    /**
     * Text for a star rating of 0 to 5.
     */
    public static String getRatingLevel(float stars) {
        if (stars >= 5) {
            return "非常好";
        } else if (stars >= 4) {
            return "好";
        } else if (stars >= 3) {
            return "一般";
        } else if (stars >= 2) {
            return "差";
        }
        return "非常差";
    }

    public static String get2DecimalStr(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    public static long getStandardTime() {
        return System.currentTimeMillis();
    }

    /**
     * Epoch milliseconds of date in the given pattern, 0 when it cannot be read.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Time from now to end as {days, hours, minutes, seconds}; days unpadded ("0" when none), the
     * rest two digits.
     */
    public static String[] getTimeDifference(long end, long now) {
        long seconds = Math.max(0, end - now) / 1000;
        return new String[]{String.valueOf(seconds / 86400),
                String.format(Locale.CHINA, "%02d", seconds % 86400 / 3600),
                String.format(Locale.CHINA, "%02d", seconds % 3600 / 60),
                String.format(Locale.CHINA, "%02d", seconds % 60)};
    }
}
