/*
 * Store with two Integer observables and one Boolean observable, each created on first access
 * through the default synchronized Kotlin lazy. Only the Boolean setter skips unchanged values;
 * setPrimaryInt writes unconditionally and the secondary value has no setter here.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class GuideStatusModel extends BaseStore {

    private final Lazy primaryIntDataLazy;

    private final Lazy secondaryIntDataLazy;

    private final Lazy boolDataLazy;

    private final ObservableData<Boolean> getBoolData() {
        return (ObservableData)boolDataLazy.getValue();
    }

    public final ObservableData<Boolean> getBoolLiveData() {
        return getBoolData();
    }

    public final void setBoolValue(boolean value) {
        // The boxed value is compared with the current one, which is null before any write, so the
        // first call always stores even false; later calls with the same value do not notify
        // observers.
        if (Intrinsics.areEqual(value, getBoolData().getValue()) ^ true) {
            getBoolData().setValue(value);
        }
    }

    public  final ObservableData<Integer> getPrimaryIntData() {
        return (ObservableData)primaryIntDataLazy.getValue();
    }

    public  final ObservableData<Integer> getSecondaryIntData() {
        return (ObservableData)secondaryIntDataLazy.getValue();
    }

    public  final void setPrimaryInt(int value) {
        getPrimaryIntData().setValue(value);
    }

    public GuideStatusModel() {
        this.primaryIntDataLazy = LazyKt.lazy(PrimaryIntLiveDataFactory.INSTANCE);
        this.secondaryIntDataLazy = LazyKt.lazy(SecondaryIntLiveDataFactory.INSTANCE);
        this.boolDataLazy = LazyKt.lazy(BoolLiveDataFactory.INSTANCE);
    }
}
