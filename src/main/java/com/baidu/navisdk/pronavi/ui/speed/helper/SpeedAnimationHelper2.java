package com.baidu.navisdk.pronavi.ui.speed.helper;

/** A speed-panel animation that can be started and ended. */
public interface SpeedAnimationHelper2 {
    void startAnimation();

    void endAnimation();
}
