package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BasicSpeedAnimationHelper$RotateAnimationFactory extends Lambda<RotateAnimation> implements Function0<RotateAnimation> {
    public static final BasicSpeedAnimationHelper$RotateAnimationFactory INSTANCE = new BasicSpeedAnimationHelper$RotateAnimationFactory();

    @Override
    public final RotateAnimation invoke() {
        // A full turn about the view's centre: pivot type 1 is relative to the view itself, and
        // 0.5 is the midpoint.
        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);

        // One 2000 ms linear turn with no repeat. Any later turn is started again by AutoHideTask,
        // and only while greenRunning is still true.
        animation.setRepeatCount(0);
        animation.setDuration(2000L);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    BasicSpeedAnimationHelper$RotateAnimationFactory() {
        super(0);
    }
}
