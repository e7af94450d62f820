/*
 * Lazy factory for NaviDataStore's integer state. Each holder starts at 0, which is what
 * getIntStateLiveData shows until setIntState is called.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroIntInitializer extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final ZeroIntInitializer INSTANCE = new ZeroIntInitializer();

    ZeroIntInitializer() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData<>(0);
    }
}
