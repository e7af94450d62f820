/*
 * Keeps one mutable SpeedInfo and republishes that same instance whenever a setter actually
 * changes it. GPS speed and VDR speed are converted with SpeedUtils.toKmh and truncated to whole
 * numbers. When tunnel VDR mode is on, the current speed follows VDR speed and GPS updates are
 * ignored, so setTunnelVdrMode decides which source drives it.
 */
package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.data.SpeedInfo;
import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.common.SpeedUtils;

public final class SpeedViewModel extends BaseStore {

    /**
     * The only speed instance; posts hand over this object, so observers read its current fields.
     */
    private final SpeedInfo speedModel = new SpeedInfo();

    private final ObservableData<SpeedInfo> speedModelData = new ObservableData<>();

    private final void postSpeedModel() {
        speedModelData.setValue(speedModel);
    }

    public final int getCurSpeed() {
        int curSpeed = speedModel.getCurSpeed();
        return curSpeed;
    }

    public final void updateCurSpeed(double speed) {
        // Negative speeds are dropped before conversion; the int cast truncates, so a converted
        // 59.9 becomes 59.
        if (speed < 0) {
            return;
        }
        int kmph = (int) SpeedUtils.toKmh(speed);
        NavLogModule log = NavLogModule.PRO_NAV;
        if (log.isLoggable()) {
            log.logE("RGSpeedVM", "updateCurSpeed --> isTunnelVdrMode = " + speedModel.isTunnelVdrMode() + ", speed = " + kmph + ", lastSpeed= " + speedModel.getCurSpeed());
        }
        // In tunnel VDR mode GPS speed is ignored, leaving updateCurVdrSpeed to set the current
        // speed.
        if (speedModel.isTunnelVdrMode()) {
            return;
        }
        if (speedModel.getCurSpeed() != kmph) {
            speedModel.setCurSpeed(kmph);
            postSpeedModel();
        }
    }

    public final void updateCurVdrSpeed(float speed) {
        if (speed < 0) {
            return;
        }
        int kmph = (int) SpeedUtils.toKmh(speed);
        NavLogModule log = NavLogModule.PRO_NAV;
        if (log.isLoggable()) {
            log.logE("RGSpeedVM", "updateCurVdrSpeed --> isTunnelVdrMode = " +
                    speedModel.isTunnelVdrMode() + ", vdrSpeed = " + kmph + ", lastVdrSpeed = " + speedModel.getVdrSpeed() + ", lastSpeed= " + speedModel.getCurSpeed());
        }
        // Collects both possible changes into one post. Example: tunnel mode on, current and VDR
        // speed 40, new VDR speed 50 updates both fields and posts once.
        boolean postNecessary = false;
        if (speedModel.getVdrSpeed() != kmph) {
            speedModel.setVdrSpeed(kmph);
            postNecessary = true;
        }
        if (speedModel.isTunnelVdrMode() && speedModel.getCurSpeed() != kmph) {
            speedModel.setCurSpeed(kmph);
            postNecessary = true;
        }
        if (postNecessary) {
            postSpeedModel();
        }
    }

    /**
     * Stores the given int as is, with no unit conversion and no negative check, posting only on
     * change.
     */
    public final void updateVdrSpeedCache(int speed) {
        if (speedModel.getVdrSpeedCache() != speed) {
            speedModel.setVdrSpeedCache(speed);
            postSpeedModel();
        }
    }

    public final void setCalcFlag(boolean calcFlag) {
        if (speedModel.getCalcFlag() != calcFlag) {
            speedModel.setCalcFlag(calcFlag);
            postSpeedModel();
        }
    }

    public final void setSpeedState(int state) {
        if (speedModel.getSpeedState() != state) {
            speedModel.setSpeedState(state);
            postSpeedModel();
        }
    }

    /**
     * Posts even when the info was already in its reset state.
     */
    public final void resetSpeed() {
        speedModel.reset();
        postSpeedModel();
    }

    public final void setTunnelVdrMode(boolean isTunnelMode) {
        if (speedModel.isTunnelVdrMode() != isTunnelMode) {
            speedModel.setTunnelVdrMode(isTunnelMode);
            postSpeedModel();
        }
    }

    public final SpeedInfo getSpeedModel() {
        return speedModel;
    }

    public final LiveData<SpeedInfo> getSpeedModelData() {
        return (LiveData)speedModelData;
    }
}
