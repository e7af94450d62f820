/*
 * Holds mutable fields that callers set and the speed panel reads back. curSpeed starts at -1 to
 * mean unknown, and isSpeedValid tests against that. reset puts the current-speed, VDR, calc and
 * state fields back to their start values. It keeps the two limits and the interval-speed pair,
 * which only their own setters change. toString gives a short dump for logs.
 */
package com.baidu.navisdk.pronavi.data;

/**
 * The speed panel's data: the current speed in km/h (-1 until a speed is known), the VDR speeds used in
 * tunnels, and the limits it is compared with. getSpeed() is the current speed.
 */
public final class SpeedInfo {
    private int curSpeed = -1;
    private boolean tunnelVdrMode;
    private int vdrSpeed;
    private int vdrSpeedCache;
    private boolean calcFlag;
    private int speedState;
    private int speedLimit;
    private int superOverSpeedLimit;
    private boolean intervalSpeed;
    private int intervalSpeedValue;

    public int getCurSpeed() { return curSpeed; }

    public void setCurSpeed(int curSpeed) { this.curSpeed = curSpeed; }

    /**
     * Gives the same value as getCurSpeed.
     */
    public int getSpeed() { return curSpeed; }

    /**
     * 0 km/h counts as valid; only negatives, such as the -1 start value, mean unknown.
     */
    public boolean isSpeedValid() { return curSpeed >= 0; }

    public boolean isTunnelVdrMode() { return tunnelVdrMode; }

    public void setTunnelVdrMode(boolean tunnelVdrMode) { this.tunnelVdrMode = tunnelVdrMode; }

    public int getVdrSpeed() { return vdrSpeed; }

    public void setVdrSpeed(int vdrSpeed) { this.vdrSpeed = vdrSpeed; }

    public int getVdrSpeedCache() { return vdrSpeedCache; }

    public void setVdrSpeedCache(int vdrSpeedCache) { this.vdrSpeedCache = vdrSpeedCache; }

    public boolean getCalcFlag() { return calcFlag; }

    public void setCalcFlag(boolean calcFlag) { this.calcFlag = calcFlag; }

    public int getSpeedState() { return speedState; }

    public void setSpeedState(int speedState) { this.speedState = speedState; }

    public int getSpeedLimit() { return speedLimit; }

    public void setSpeedLimit(int speedLimit) { this.speedLimit = speedLimit; }

    public int getSuperOverSpeedLimit() { return superOverSpeedLimit; }

    public void setSuperOverSpeedLimit(int superOverSpeedLimit) { this.superOverSpeedLimit = superOverSpeedLimit; }

    public boolean isIntervalSpeed() { return intervalSpeed; }

    public int getIntervalSpeed() { return intervalSpeedValue; }

    /** Compares the section's average speed with the limit instead of the current speed. */
    public void setIntervalSpeed(boolean intervalSpeed, int averageSpeed) {
        // Both values are set in one call, so the flag and the average always come from the same
        // update.
        this.intervalSpeed = intervalSpeed;
        this.intervalSpeedValue = averageSpeed;
    }

    public void reset() {
        // Back to -1, so isSpeedValid reads false until the next setCurSpeed.
        curSpeed = -1;
        tunnelVdrMode = false;
        vdrSpeed = 0;
        vdrSpeedCache = 0;
        calcFlag = false;
        speedState = 0;
    }

    @Override
    public String toString() {
        // Leaves out the VDR cache, calc flag, state and interval fields.
        return "SpeedInfo(speed=" + curSpeed + ", limit=" + speedLimit + ", vdr=" + vdrSpeed + ", tunnelVdr=" + tunnelVdrMode + ")";
    }
}
