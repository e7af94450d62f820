package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SpeedAnimationHelper$RepeatRotateAnimationFactory extends Lambda<RotateAnimation> implements Function0<RotateAnimation> {
    public static final SpeedAnimationHelper$RepeatRotateAnimationFactory INSTANCE = new SpeedAnimationHelper$RepeatRotateAnimationFactory();

    @Override
    public final RotateAnimation invoke() {
        // A full turn about the view's centre: pivot type 1 means relative to the view itself, and
        // 0.5 is its midpoint.
        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);

        // A repeat count of 2 gives three plays in all, so 3 × 1000 ms = 3 s of linear rotation.
        animation.setRepeatCount(2);
        animation.setDuration(1000L);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    SpeedAnimationHelper$RepeatRotateAnimationFactory() {
        super(0);
    }
}
