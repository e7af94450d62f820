// Stand-in for the navigation SDK's route planner state (a navigation engine, not rebuilt) (the SDK is not served).
package com.baidu.navisdk.comapi.routeplan;

public class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();
    private boolean yawing;
    private boolean hasRoutes;

    public static BNRoutePlaner getInstance() { return INSTANCE; }

    public boolean isYawing() { return yawing; }

    public void setYawing(boolean yawing) { this.yawing = yawing; }

    public boolean hasRoutes() { return hasRoutes; }
}
