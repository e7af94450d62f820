/*
 * Supplies a new empty ObservableData<Boolean> on each invoke. ParkingTipViewModel passes INSTANCE
 * to its lazy, giving each instance its own Tesla-panel LiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SharedLiveDataFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final SharedLiveDataFactory INSTANCE = new SharedLiveDataFactory();

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData<>();
    }

    SharedLiveDataFactory() {
        super(0);
    }
}
