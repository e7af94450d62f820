package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.Animation;

/** Ends each green rotation by scheduling the next one a second later, so the rotation loops. */
public final class BasicSpeedAnimationHelper$GreenListener extends SpeedAnimationListener {
    final BasicSpeedAnimationHelper helper;

    BasicSpeedAnimationHelper$GreenListener(BasicSpeedAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BasicSpeedAnimationHelper.access$startGreenCountDown(helper);
    }
}
