package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.ScaleAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BasicSpeedAnimationHelper$ScaleAnimationFactory extends Lambda<ScaleAnimation> implements Function0<ScaleAnimation> {
    public static final BasicSpeedAnimationHelper$ScaleAnimationFactory INSTANCE = new BasicSpeedAnimationHelper$ScaleAnimationFactory();

    @Override
    public final ScaleAnimation invoke() {
        // Grows to 106% about the centre. Mode 2 is reverse and count -1 is infinite, so one
        // grow-and-shrink cycle takes 2 × 500 ms = 1 s, and it repeats until cleared.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.06F, 1.0F, 1.06F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(500L);
        animation.setRepeatMode(2);
        animation.setRepeatCount(-1);
        return animation;
    }

    BasicSpeedAnimationHelper$ScaleAnimationFactory() {
        super(0);
    }
}
