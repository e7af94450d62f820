// Stand-in for the navigation SDK's turn-icon names (the SDK is not served).
package com.baidu.navisdk.comapi.routeguide;

public class RouteGuideParams {
    public static String[] gTurnIconName = {"turn_front", "turn_left", "turn_right", "turn_back"};
}
