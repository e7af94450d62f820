// Stand-in for the navigation SDK's guidance state (a navigation engine, not rebuilt) (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.model;

public class RouteGuideManager {
    private static final RouteGuideManager INSTANCE = new RouteGuideManager();
    private boolean highWay;

    public static RouteGuideManager getInstance() { return INSTANCE; }

    public boolean isHighWay() { return highWay; }

    public void setHighWay(boolean highWay) { this.highWay = highWay; }
}
