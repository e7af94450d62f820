package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideStatusModel extends BaseStore {

    static {
        new Companion(null);
    }

    /**
     * All three delegates use the default synchronized lazy mode, so each observable is created
     * once, on first access from any thread.
     */
    private final Lazy primaryIntData$delegate;

    private final Lazy secondaryIntData$delegate;

    private final Lazy boolData$delegate;

    private final ObservableData<Boolean> getBoolData() {
        return (ObservableData)boolData$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final ObservableData<Boolean> getBoolLiveData() {
        return getBoolData();
    }

    public final void setBoolValue(boolean value) {
        // Emits only when the value differs. An unset (null) current value always differs, so the
        // first call always emits.
        if (Intrinsics.areEqual(value, (Boolean)getBoolData().getValue()) ^ true) {
            getBoolData().setValue(value);
        }
    }

    public  final ObservableData<Integer> getPrimaryIntData() {
        return (ObservableData)primaryIntData$delegate.getValue();
    }

    public  final ObservableData<Integer> getSecondaryIntData() {
        return (ObservableData)secondaryIntData$delegate.getValue();
    }

    /**
     * Sets without comparing to the current value, unlike setBoolValue.
     */
    public  final void setPrimaryInt(int value) {
        getPrimaryIntData().setValue(value);
    }

    public GuideStatusModel() {
        this.primaryIntData$delegate = LazyKt.lazy(PrimaryIntLiveDataFactory.INSTANCE);
        this.secondaryIntData$delegate = LazyKt.lazy(SecondaryIntLiveDataFactory.INSTANCE);
        this.boolData$delegate = LazyKt.lazy(BoolLiveDataFactory.INSTANCE);
    }
}
