/*
 * Caches the demo-route playback speed and a running flag, forwarding each change to the route
 * guider singleton. setDemoSpeed and togglePause call the guider first and update local state
 * afterwards.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.ui.util.ClickUtils;

public final class DemoSpeedViewModel extends BaseViewModel {
    private int demoSpeed = 1;
    private boolean running = true;

    public final int getDemoSpeed() {
        return this.demoSpeed;
    }

    public final void setDemoSpeed(int value) {
        BNRouteGuider.getInstance().setRouteDemoSpeed(value);
        this.demoSpeed = value;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Returns false and changes nothing on a rapid repeat click. Otherwise it pauses when running
     * or resumes when paused, flips the flag and returns true.
     */
    public final boolean togglePause() {
        if (ClickUtils.isFastDoubleClick()) {
            return false;
        }
        if (this.running) {
            BNRouteGuider.getInstance().pauseRouteGuide();
        } else {
            BNRouteGuider.getInstance().resumeRouteGuide();
        }
        setRunning(!this.running);
        return true;
    }

    /**
     * Restores only the local defaults; the guider is not called, so its speed and pause state
     * stay as last set.
     */
    public final void reset() {
        this.running = true;
        this.demoSpeed = 1;
    }
}
