/*
 * Supplies the ObservableEventBus for RgSpeedViewModel's lazy speedLifecycle field, named with the
 * same tag that view model logs under; the shared INSTANCE builds a new bus on each invoke.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableEventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SpeedLifecycleFactory extends Lambda<ObservableEventBus> implements Function0<ObservableEventBus> {
    public static final SpeedLifecycleFactory INSTANCE;

    @Override
    public final ObservableEventBus invoke() {
        return new ObservableEventBus("RGSpeedViewVM");
    }

    SpeedLifecycleFactory() {
        super(0);
    }

    static {
        SpeedLifecycleFactory factory = new SpeedLifecycleFactory();
        INSTANCE = factory;
    }
}
