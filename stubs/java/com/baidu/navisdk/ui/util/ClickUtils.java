// Stand-in for the navigation SDK's click helper (the SDK is not served).
package com.baidu.navisdk.ui.util;

import android.os.SystemClock;

public class ClickUtils {
    private static long last = -1000;

    /** True when called again within 800 ms. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (now - last < 800) return true;
        last = now;
        return false;
    }
}
