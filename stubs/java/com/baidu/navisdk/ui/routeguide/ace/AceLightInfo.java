// Stand-in for the navigation SDK's ACE traffic-light info (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.ace;

import com.baidu.navisdk.module.ace.TrafficLightStatus;

public class AceLightInfo {
    private TrafficLightStatus status;
    private int lightCount;

    public TrafficLightStatus getStatus() { return status; }

    public void setStatus(TrafficLightStatus status) { this.status = status; }

    public int getLightCount() { return lightCount; }

    public void setLightCount(int lightCount) { this.lightCount = lightCount; }
}
