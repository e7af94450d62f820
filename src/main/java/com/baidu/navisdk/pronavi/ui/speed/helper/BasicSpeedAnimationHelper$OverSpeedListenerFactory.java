package com.baidu.navisdk.pronavi.ui.speed.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new BasicSpeedAnimationHelper$OverSpeedListener on each call; as a lazy initializer it
 * runs at most once per Lazy.
 */
final class BasicSpeedAnimationHelper$OverSpeedListenerFactory extends Lambda<BasicSpeedAnimationHelper$OverSpeedListener> implements Function0<BasicSpeedAnimationHelper$OverSpeedListener> {
    public static final BasicSpeedAnimationHelper$OverSpeedListenerFactory INSTANCE = new BasicSpeedAnimationHelper$OverSpeedListenerFactory();

    @Override
    public final BasicSpeedAnimationHelper$OverSpeedListener invoke() {
        return new BasicSpeedAnimationHelper$OverSpeedListener();
    }

    BasicSpeedAnimationHelper$OverSpeedListenerFactory() {
        super(0);
    }
}
