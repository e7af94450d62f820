package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.Animation;

/** Listener of a speed-panel animation that repeats by itself, so nothing is done between runs. */
public class SpeedAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
