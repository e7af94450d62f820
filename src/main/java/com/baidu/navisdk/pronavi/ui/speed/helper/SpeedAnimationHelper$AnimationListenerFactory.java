package com.baidu.navisdk.pronavi.ui.speed.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new SpeedAnimationHelper$AnimationListener on each call; as a lazy initializer it runs
 * at most once per Lazy.
 */
final class SpeedAnimationHelper$AnimationListenerFactory extends Lambda<SpeedAnimationHelper$AnimationListener> implements Function0<SpeedAnimationHelper$AnimationListener> {
    public static final SpeedAnimationHelper$AnimationListenerFactory INSTANCE = new SpeedAnimationHelper$AnimationListenerFactory();

    @Override
    public final SpeedAnimationHelper$AnimationListener invoke() {
        return new SpeedAnimationHelper$AnimationListener();
    }

    SpeedAnimationHelper$AnimationListenerFactory() {
        super(0);
    }
}
