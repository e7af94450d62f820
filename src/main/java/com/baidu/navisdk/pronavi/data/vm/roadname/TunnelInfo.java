package com.baidu.navisdk.pronavi.data.vm.roadname;

/** Whether the car is in a tunnel, and the distance left to its exit in metres. */
public final class TunnelInfo {
    private final boolean isTunnel;
    private final int remainDistance;

    public TunnelInfo(boolean isTunnel, int remainDistance) {
        this.isTunnel = isTunnel;
        this.remainDistance = remainDistance;
    }

    public boolean isShow() { return isTunnel; }

    public int getRemainDistance() { return remainDistance; }
}
