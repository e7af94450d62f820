package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SpeedAnimationHelper$AlphaAnimationFactory extends Lambda<AlphaAnimation> implements Function0<AlphaAnimation> {
    public static final SpeedAnimationHelper$AlphaAnimationFactory INSTANCE = new SpeedAnimationHelper$AlphaAnimationFactory();

    @Override
    public final AlphaAnimation invoke() {
        // Fades from 0 to 1 in 500 ms and back again, endlessly, so one blink lasts 1 s. It stops
        // only when frontCircle is cleared.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(500L);
        animation.setRepeatMode( Animation.REVERSE);
        animation.setRepeatCount( Animation.INFINITE);
        return animation;
    }

    SpeedAnimationHelper$AlphaAnimationFactory() {
        super(0);
    }
}
