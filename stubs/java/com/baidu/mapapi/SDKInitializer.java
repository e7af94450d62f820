// Stand-in for the Baidu map SDK's initializer (the map renderer is not rebuilt): it keeps what is set.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;
    private static boolean agreePrivacy;
    private static boolean initialized;

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) throw new IllegalStateException("privacy not agreed");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
