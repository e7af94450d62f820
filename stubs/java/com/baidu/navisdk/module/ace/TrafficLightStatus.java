// Stand-in for the navigation SDK's traffic light states (the SDK is not served).
package com.baidu.navisdk.module.ace;

public enum TrafficLightStatus {
    LIGHT_SHOW_REMAIN, LIGHT_PASS, LIGHT_SHOW_PASS_COUNT, LIGHT_SHOW_PASS_COUNT_LABEL;
}
