package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.Animation;

/** Ends each green rotation by scheduling the next one a second later, so the rotation loops. */
public final class SpeedAnimationHelper$GreenListener extends SpeedAnimationListener {
    final SpeedAnimationHelper helper;

    SpeedAnimationHelper$GreenListener(SpeedAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SpeedAnimationHelper.access$startGreenCountDown(helper);
    }
}
