// Stand-in for the navigation SDK's display mode (the SDK is not served).
package com.baidu.navisdk.pronavi.util;

public class RgDisplayUtil {
    public static final RgDisplayUtil INSTANCE = new RgDisplayUtil();
    private boolean iCarMode;

    public boolean isICarMode() { return iCarMode; }
}
