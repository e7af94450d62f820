package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.Animation;

/** Listener of the 3D panel: the animation repeats by itself, so nothing is done between runs. */
public final class SpeedAnimationHelper$AnimationListener implements Animation.AnimationListener {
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
