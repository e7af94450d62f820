// Stand-in for the navigation SDK's feature switches (the SDK is not served).
package com.baidu.navisdk;

public class FeatureSwitch {
    private static boolean enabled = true;
    private static boolean virtualHumanEnabled = true;

    public static boolean isEnabled() { return enabled; }

    public static void setEnabled(boolean on) { enabled = on; }

    public static boolean isVirtualHumanEnabled() { return virtualHumanEnabled; }
}
