package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.ScaleAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SpeedAnimationHelper$ScaleAnimationFactory extends Lambda<ScaleAnimation> implements Function0<ScaleAnimation> {
    public static final SpeedAnimationHelper$ScaleAnimationFactory INSTANCE = new SpeedAnimationHelper$ScaleAnimationFactory();

    @Override
    public final ScaleAnimation invoke() {
        // Shrinks to 88% about the centre. Mode 2 is reverse and count -1 is infinite, so one
        // shrink-and-grow cycle takes 2 × 500 ms = 1 s, and it repeats until cleared.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 0.88F, 1.0F, 0.88F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(500L);
        animation.setRepeatMode(2);
        animation.setRepeatCount(-1);
        return animation;
    }

    SpeedAnimationHelper$ScaleAnimationFactory() {
        super(0);
    }
}
