package com.baidu.navisdk.pronavi.data;

/** A section (interval) speed check: its limit, length, the distance left to its end camera and the average speed. */
public final class IntervalSpeedData {
    private boolean showing;
    private int limitSpeed;
    private int totalLength;
    private int remainLength;
    private int averageSpeed;

    public boolean isShowing() { return showing; }

    public boolean isValid() { return showing && limitSpeed > 0; }

    public int getLimitSpeed() { return limitSpeed; }

    public void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
        showing = true;
    }

    public void setTotalLength(int totalLength) { this.totalLength = totalLength; }

    public void setRemainLength(int remainLength) { this.remainLength = remainLength; }

    /** The distance left to the camera at the section's end. */
    public int getCameraRemainDist() { return remainLength; }

    public int getAverageSpeed() { return averageSpeed; }

    public void setAverageSpeed(int averageSpeed) { this.averageSpeed = averageSpeed; }

    public void setInitAverageSpeed(int averageSpeed) { this.averageSpeed = averageSpeed; }

    public void clear() {
        showing = false;
        limitSpeed = 0;
        totalLength = 0;
        remainLength = 0;
        averageSpeed = 0;
    }
}
