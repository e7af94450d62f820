package com.baidu.navisdk.pronavi.ui.speed.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new SpeedAnimationHelper$SuperOverSpeedListener on each call; as a lazy initializer it
 * runs at most once per Lazy.
 */
final class SpeedAnimationHelper$SuperOverSpeedListenerFactory extends Lambda<SpeedAnimationHelper$SuperOverSpeedListener> implements Function0<SpeedAnimationHelper$SuperOverSpeedListener> {
    public static final SpeedAnimationHelper$SuperOverSpeedListenerFactory INSTANCE = new SpeedAnimationHelper$SuperOverSpeedListenerFactory();

    @Override
    public final SpeedAnimationHelper$SuperOverSpeedListener invoke() {
        return new SpeedAnimationHelper$SuperOverSpeedListener();
    }

    SpeedAnimationHelper$SuperOverSpeedListenerFactory() {
        super(0);
    }
}
