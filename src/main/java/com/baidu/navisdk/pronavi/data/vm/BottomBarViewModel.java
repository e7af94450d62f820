/*
 * Holds the bottom bar's state as five lazily created observable values: status, index, and the
 * visible, enabled and tip flags. Each setter writes into its holder, and each public getter hands
 * out that same holder, so observers registered through a getter see every later set. The holders
 * start as BOTTOM, 0 and false until first set. RouteBarViewModel observes index and status, and
 * ViewStateViewModel re-exposes status.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.BarStatus;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBarViewModel extends BaseViewModel {
    /**
     * Each holder is created on first getValue by the Kotlin lazy delegate and then reused, so set
     * and get calls share one instance per view model.
     */
    private final Lazy statusData = LazyKt.lazy(StatusInit.INSTANCE);
    private final Lazy indexData = LazyKt.lazy(IndexInit.INSTANCE);
    private final Lazy visibleData = LazyKt.lazy(VisibleFlagInit.INSTANCE);
    private final Lazy enabledData = LazyKt.lazy(EnabledFlagInit.INSTANCE);
    private final Lazy tipData = LazyKt.lazy(TipFlagInit.INSTANCE);

    private final ObservableData<Boolean> getEnabledData() {
        return (ObservableData) this.enabledData.getValue();
    }

    private final ObservableData<Boolean> getVisibleData() {
        return (ObservableData) this.visibleData.getValue();
    }

    private final ObservableData<BarStatus> getStatusData() {
        return (ObservableData) this.statusData.getValue();
    }

    private final ObservableData<Integer> getIndexData() {
        return (ObservableData) this.indexData.getValue();
    }

    private final ObservableData<Boolean> getTipData() {
        return (ObservableData) this.tipData.getValue();
    }

    public final void setStatus(BarStatus status) {
        // Only the status setter rejects null; the Boolean and int setters box primitives and so
        // never pass null.
        Intrinsics.checkNotNullParameter(status, "status");
        getStatusData().setValue(status);
    }

    public final void setVisible(boolean visible) {
        getVisibleData().setValue(Boolean.valueOf(visible));
    }

    public final void setTip(boolean tip) {
        getTipData().setValue(Boolean.valueOf(tip));
    }

    public final ObservableData<Boolean> getTipLiveData() {
        return getTipData();
    }

    public final ObservableData<BarStatus> getStatusLiveData() {
        return getStatusData();
    }

    public final ObservableData<Boolean> getEnabledLiveData() {
        return getEnabledData();
    }

    public final ObservableData<Boolean> getVisibleLiveData() {
        return getVisibleData();
    }

    public final ObservableData<Integer> getIndexLiveData() {
        return getIndexData();
    }

    public final void setIndex(int index) {
        getIndexData().setValue(Integer.valueOf(index));
    }

    public final void setEnabled(boolean enabled) {
        getEnabledData().setValue(Boolean.valueOf(enabled));
    }
}
