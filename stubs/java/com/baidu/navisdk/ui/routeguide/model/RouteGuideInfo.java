// Stand-in for the navigation SDK's route-guide state (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.model;

public class RouteGuideInfo {
    private int routeMode;
    private boolean enabled;
    private boolean active;
    private boolean routeGuideFlag;

    public int getRouteMode() { return routeMode; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public void setRouteGuideFlag(boolean routeGuideFlag) { this.routeGuideFlag = routeGuideFlag; }
}
