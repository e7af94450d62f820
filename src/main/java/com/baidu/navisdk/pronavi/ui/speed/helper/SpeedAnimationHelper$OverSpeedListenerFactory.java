package com.baidu.navisdk.pronavi.ui.speed.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new SpeedAnimationHelper$OverSpeedListener on each call; as a lazy initializer it runs
 * at most once per Lazy.
 */
final class SpeedAnimationHelper$OverSpeedListenerFactory extends Lambda<SpeedAnimationHelper$OverSpeedListener> implements Function0<SpeedAnimationHelper$OverSpeedListener> {
    public static final SpeedAnimationHelper$OverSpeedListenerFactory INSTANCE = new SpeedAnimationHelper$OverSpeedListenerFactory();

    @Override
    public final SpeedAnimationHelper$OverSpeedListener invoke() {
        return new SpeedAnimationHelper$OverSpeedListener();
    }

    SpeedAnimationHelper$OverSpeedListenerFactory() {
        super(0);
    }
}
