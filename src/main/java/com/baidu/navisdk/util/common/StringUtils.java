package com.baidu.navisdk.util.common;

/** Text helpers of the navigation code. */
public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Metres below 1000, else kilometres with one decimal ("800", "1.5", "12"). */
    public static String formatDistanceString(int metres) {
        if (metres < 1000) return String.valueOf(Math.max(metres, 0));
        int tenths = Math.round(metres / 100f);
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
    }
}
