/*
 * Five independent boolean flags that callers set one by one and read back. Nothing here ties one
 * flag to another, so for example yawing and guiding can both be true at once. reset clears all
 * five together.
 */
package com.baidu.navisdk.pronavi.data.guide;

/** Guidance flags: yawing (and its early and fake forms), route calculation failed, guiding. */
public final class GuideState {
    private boolean yawing;
    private boolean preYawing;
    private boolean calcRouteFail;
    private boolean fakeYawing;
    private boolean guiding;

    public boolean isYawing() { return yawing; }

    public void setYawing(boolean yawing) { this.yawing = yawing; }

    public boolean isPreYawing() { return preYawing; }

    public void setPreYawing(boolean preYawing) { this.preYawing = preYawing; }

    public boolean isCalcRouteFail() { return calcRouteFail; }

    public void setCalcRouteFail(boolean calcRouteFail) { this.calcRouteFail = calcRouteFail; }

    public boolean isFakeYawing() { return fakeYawing; }

    public void setFakeYawing(boolean fakeYawing) { this.fakeYawing = fakeYawing; }

    public boolean isGuiding() { return guiding; }

    public void setGuiding(boolean guiding) { this.guiding = guiding; }

    public void reset() {
        // The chained assignment sets every flag to false in one statement.
        yawing = preYawing = calcRouteFail = fakeYawing = guiding = false;
    }
}
