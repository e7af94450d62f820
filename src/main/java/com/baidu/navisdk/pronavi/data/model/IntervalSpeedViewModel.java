/*
 * Tracks an interval speed section through one mutable IntervalSpeedData and a lazily created
 * Boolean flag that mirrors its isShowing(). onShowIntervalSpeed fills in every field, while
 * updateIntervalSpeed changes only the average speed and the remaining length. hideIntervalSpeed
 * and clearIntervalSpeed both empty the data. Each change is republished through updateLiveData,
 * which is inherited from BaseStore. Both observables are handed out as read-only LiveData, so
 * outside code can read them but not write them.
 */
package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.data.IntervalSpeedData;
import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntervalSpeedViewModel extends BaseStore {
    private static final String TAG = ("RG" + "IntervalSpeedVM");

    /**
     * This single instance is changed in place and republished each time, so observers get the
     * same object reference on every emission.
     */
    private final IntervalSpeedData intervalData = new IntervalSpeedData();
    private final ObservableData<IntervalSpeedData> intervalLiveData = new ObservableData<>();
    private final Lazy flagLiveDataLazy = LazyKt.lazy(IntervalSpeedFlagFactory.INSTANCE);

    static final class IntervalSpeedFlagFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {

        public static final IntervalSpeedFlagFactory INSTANCE = new IntervalSpeedFlagFactory();

        IntervalSpeedFlagFactory() {
            super(0);
        }

        @Override
        public final ObservableData<Boolean> invoke() {
            return new ObservableData<>();
        }
    }

    private final ObservableData<Boolean> getFlagLiveData() {
        return (ObservableData) this.flagLiveDataLazy.getValue();
    }

    private final void updateFlag() {
        // The flag is derived from intervalData, so callers must change the data before calling
        // this method, or the flag will be stale.
        boolean showing = this.intervalData.isShowing();
        // The previous value is read only for the log line, and an unset flag is logged as false.
        Boolean bool = getFlagLiveData().getValue();
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "onChangeIntervalData: " + bool + " -> " + showing);
        }
        // This is set on every call, even when the value has not changed.
        getFlagLiveData().setValue(Boolean.valueOf(showing));
    }

    public final void clearIntervalSpeed() {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "clearIntervalSpeed: ");
        }
        // When nothing is showing, this method emits nothing at all, neither for the flag nor for
        // the data.
        if (this.intervalData.isShowing()) {
            this.intervalData.clear();
            updateFlag();
            updateLiveData(this.intervalLiveData, this.intervalData);
        }
    }

    public final LiveData<IntervalSpeedData> getIntervalLiveData() {
        return this.intervalLiveData;
    }

    public final LiveData<Boolean> getFlag() {
        return getFlagLiveData();
    }

    public final void hideIntervalSpeed() {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "onHideIntervalSpeed: ");
        }
        // Unlike clearIntervalSpeed, this method clears and emits both observables even when
        // nothing was showing.
        this.intervalData.clear();
        updateFlag();
        updateLiveData(this.intervalLiveData, this.intervalData);
    }

    public final void onShowIntervalSpeed(int limitSpeed, int length, int averageSpeed) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "onShowIntervalSpeed: " + limitSpeed + "," + length + "," + averageSpeed);
        }
        this.intervalData.setLimitSpeed(limitSpeed);
        this.intervalData.setTotalLength(length);
        // The remaining length starts equal to the total. For example, length 2000 sets total=2000
        // and remaining=2000, and later updates lower only the remaining length.
        this.intervalData.setRemainLength(length);
        this.intervalData.setAverageSpeed(averageSpeed);
        // The initial average keeps the value from this call, because updateIntervalSpeed changes
        // only the current average.
        this.intervalData.setInitAverageSpeed(averageSpeed);
        updateFlag();
        updateLiveData(this.intervalLiveData, this.intervalData);
    }

    public final void updateIntervalSpeed(int averageSpeed, int remainLength) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "onUpdateIntervalSpeed: " + averageSpeed + ", " + remainLength);
        }
        this.intervalData.setAverageSpeed(averageSpeed);
        this.intervalData.setRemainLength(remainLength);
        // The flag is not refreshed here, so an update cannot change whether the section counts as
        // showing.
        updateLiveData(this.intervalLiveData, this.intervalData);
    }
}
