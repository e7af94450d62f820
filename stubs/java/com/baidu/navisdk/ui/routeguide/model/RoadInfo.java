// Stand-in for the navigation SDK's road state (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.model;

public class RoadInfo {
    private int status;
    private int showType;

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public int getShowType() { return showType; }

    public void setShowType(int showType) { this.showType = showType; }

    public static class Status {
        public static int dynamicClosed() { return 1; }
    }
}
