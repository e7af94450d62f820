/*
 * Supplies a new empty MediatorLiveData for BundleDataViewModel's lazy field; the single INSTANCE
 * is reused, while each invoke builds a fresh mediator.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.pronavi.data.RoutePanelSwitchRouteData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BundleLiveDataFactory extends Lambda<MediatorLiveData<RoutePanelSwitchRouteData>> implements Function0<MediatorLiveData<RoutePanelSwitchRouteData>> {
    public static final BundleLiveDataFactory INSTANCE;

    @Override
    public final MediatorLiveData<RoutePanelSwitchRouteData> invoke() {
        return new MediatorLiveData<>();
    }

    BundleLiveDataFactory() {
        // The 0 is the lambda's arity, matching Function0.
        super(0);
    }

    static {
        BundleLiveDataFactory factory = new BundleLiveDataFactory();
        INSTANCE = factory;
    }
}
