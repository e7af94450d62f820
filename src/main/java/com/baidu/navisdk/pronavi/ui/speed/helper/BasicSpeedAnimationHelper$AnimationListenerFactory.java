package com.baidu.navisdk.pronavi.ui.speed.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new BasicSpeedAnimationHelper$AnimationListener on each call; as a lazy initializer it
 * runs at most once per Lazy.
 */
final class BasicSpeedAnimationHelper$AnimationListenerFactory extends Lambda<BasicSpeedAnimationHelper$AnimationListener> implements Function0<BasicSpeedAnimationHelper$AnimationListener> {
    public static final BasicSpeedAnimationHelper$AnimationListenerFactory INSTANCE = new BasicSpeedAnimationHelper$AnimationListenerFactory();

    @Override
    public final BasicSpeedAnimationHelper$AnimationListener invoke() {
        return new BasicSpeedAnimationHelper$AnimationListener();
    }

    BasicSpeedAnimationHelper$AnimationListenerFactory() {
        super(0);
    }
}
