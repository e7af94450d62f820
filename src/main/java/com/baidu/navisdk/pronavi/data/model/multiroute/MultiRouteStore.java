/*
 * Holds the multi-route state of the navigation page as five observable values: route state,
 * prefer-route flag, route count, rotate time and result content. Each value lives in its own
 * holder, built on first access by a singleton factory passed to Kotlin lazy. Writers use the
 * setters, while readers take the holders from the getters and observe them. Route state and
 * prefer-route writes are skipped when the value is unchanged, but route count and result content
 * are written on every call. isSearchState derives a flag from the stored route state.
 */
package com.baidu.navisdk.pronavi.data.model.multiroute;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiRouteStore extends BaseStore {

    /**
     * Kotlin's lazy runs the factory once, on the first getValue, so each accessor below returns
     * the same holder for the whole life of the store.
     */
    private final Lazy routeStateDataLazy = LazyKt.lazy(RouteStateFactory.INSTANCE);

    private final Lazy preferRouteDataLazy = LazyKt.lazy(PreferRouteFactory.INSTANCE);

    private final Lazy routeNumDataLazy = LazyKt.lazy(RouteNumFactory.INSTANCE);

    private final Lazy rotateTimeDataLazy = LazyKt.lazy(RotateTimeFactory.INSTANCE);

    private final Lazy resultContentDataLazy = LazyKt.lazy(ResultContentFactory.INSTANCE);

    private final ObservableData<Boolean> preferRouteData() {
        return (ObservableData)this.preferRouteDataLazy.getValue();
    }

    private final ObservableData<Integer> routeNumData() {
        return (ObservableData)this.routeNumDataLazy.getValue();
    }

    private final ObservableData<Integer> routeStateData() {
        return (ObservableData)this.routeStateDataLazy.getValue();
    }

    private final ObservableData<String> resultContentData() {
        return (ObservableData)this.resultContentDataLazy.getValue();
    }

    private final ObservableData<Integer> rotateTimeData() {
        return (ObservableData)this.rotateTimeDataLazy.getValue();
    }

    public final void setRouteNum(int routeNum) {
        this.routeNumData().setValue(routeNum);
    }

    /**
     * Writes only on a change. With a current state of 1, setRouteState(1) leaves the holder
     * untouched, while an unset holder (null) always takes the first value.
     */
    public final void setRouteState(int routeState) {
        Integer state = this.routeStateData().getValue();
        if (state == null || state != routeState) {
            this.routeStateData().setValue(routeState);
        }

    }

    public final ObservableData<String> getResultContent() {
        return this.resultContentData();
    }

    /**
     * Rotate time has no setter in this store, so callers set it through the holder returned here.
     */
    public final ObservableData<Integer> getRotateTime() {
        return this.rotateTimeData();
    }

    public final ObservableData<Integer> getRouteNum() {
        return this.routeNumData();
    }

    public final ObservableData<Integer> getRouteState() {
        return this.routeStateData();
    }

    /**
     * True only when the stored route state is exactly 1; an unset state or any other number gives
     * false. The result is logged under PRO_NAV when that module is loggable.
     */
    public final boolean isSearchState() {
        boolean isSearch;
        Integer state;
        stateCheck: {
            state = this.routeStateData().getValue();
            if (state != null) {
                int stateValue = state;
                if (stateValue == 1) {
                    isSearch = true;
                    break stateCheck;
                }
            }

            isSearch = false;
        }

        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isLoggable()) {
            logModule.log("RGMultiRouteStateM", "isSearchState = " + isSearch);
        }

        return isSearch;
    }

    @Override
    public String toString() {
        // Reading each value forces all five holders to be created, and unset values print as
        // "null".
        return super.toString() + " mMultiRouteState = " + String.valueOf(this.routeStateData().getValue()) + " mHasPreferRoute = " + String.valueOf(this.preferRouteData().getValue()) + " mMultiRouteNum = " + String.valueOf(this.routeNumData().getValue()) + " mRoatateTime = " + String.valueOf(this.rotateTimeData().getValue()) + " mResultContent = " + this.resultContentData().getValue();
    }

    public final void setResultContent(String content) {
        this.resultContentData().setValue(content);
    }

    /**
     * Intrinsics.areEqual compares the boxed argument with the current value. The first call on an
     * empty holder therefore always writes, and later calls with the same flag are dropped.
     */
    public final void setPreferRoute(boolean hasPreferRoute) {
        if (!Intrinsics.areEqual(hasPreferRoute, this.preferRouteData().getValue())) {
            this.preferRouteData().setValue(hasPreferRoute);
        }

    }

    public final ObservableData<Boolean> getPreferRoute() {
        return this.preferRouteData();
    }

}
