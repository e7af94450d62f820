// Stand-in for the navigation SDK's engine settings, kept in memory (the SDK is not served).
package com.baidu.navisdk.comapi.setting;

public class BNSettingManager {
    private static boolean laneLineEnable = true;

    public static boolean isLaneLineEnable() { return laneLineEnable; }
}
