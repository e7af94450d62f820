/*
 * Exposes a single observable ENTER or EXIT navigation state, created on first getLiveData call by
 * a stateless singleton factory. The model has no setter or checks of its own, so callers write
 * the state straight into the returned ObservableData, and the observable holds no value until
 * someone does.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavStateModel extends BaseStore {


    public enum NavState {
        ENTER,
        EXIT,
    }

    private final Lazy liveDataLazy = LazyKt.lazy(NavStateLiveDataFactory.INSTANCE);

    public final ObservableData<NavState> getLiveData() {
        return (ObservableData) this.liveDataLazy.getValue();
    }

    static final class NavStateLiveDataFactory extends Lambda<ObservableData<NavState>> implements Function0<ObservableData<NavState>> {

        public static final NavStateLiveDataFactory INSTANCE = new NavStateLiveDataFactory();

        NavStateLiveDataFactory() {
            super(0);
        }

        @Override
        public final ObservableData<NavState> invoke() {
            return new ObservableData<>();
        }
    }
}
