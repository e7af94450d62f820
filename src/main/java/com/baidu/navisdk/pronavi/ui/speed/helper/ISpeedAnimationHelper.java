package com.baidu.navisdk.pronavi.ui.speed.helper;

/** A speed-panel animation that can be started and ended. */
public interface ISpeedAnimationHelper {
    void startAnimation();

    void endAnimation();
}
