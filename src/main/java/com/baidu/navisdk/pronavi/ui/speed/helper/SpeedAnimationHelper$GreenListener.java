package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.Animation;

/** Ends each green rotation by scheduling the next one a second later, so the rotation loops. */
public final class SpeedAnimationHelper$GreenListener implements Animation.AnimationListener {
    final SpeedAnimationHelper helper;

    SpeedAnimationHelper$GreenListener(SpeedAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SpeedAnimationHelper.access$startGreenCountDown(helper);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
