package com.baidu.navisdk.util.common;

/** Speed units: the location reports metres per second. */
public final class SpeedUtils {
    public static double toKmh(double metresPerSecond) {
        return metresPerSecond * 3.6;
    }
}
