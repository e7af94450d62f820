/*
 * Lazy factory for NaviDataStore's double state. It returns a new holder that starts at 0.0, so
 * readers get 0.0 before any setDoubleState call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroDoubleInitializer extends Lambda<ObservableData<Double>> implements Function0<ObservableData<Double>> {
    public static final ZeroDoubleInitializer INSTANCE = new ZeroDoubleInitializer();

    ZeroDoubleInitializer() {
        super(0);
    }

    @Override
    public final ObservableData<Double> invoke() {
        return new ObservableData<>(Double.valueOf(0.0d));
    }
}
