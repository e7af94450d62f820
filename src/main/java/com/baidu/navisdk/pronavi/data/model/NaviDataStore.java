/*
 * Keeps the navigation page's observable data: route list, POI list, a derived has-routes flag, a
 * map-switch setting and two numeric states. Each holder is created lazily by its initializer
 * singleton on first read. The private read methods are the only path to the holders, and the
 * public getters and setters just wrap them. updateRouteList is the one method that touches two
 * holders: it stores the list and then recomputes the has-routes flag from it.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.RouteInfo;
import com.baidu.navisdk.module.pronavi.model.PoiInfo;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NaviDataStore extends BaseStore {

    private final Lazy routeListLiveData = LazyKt.lazy(RouteListInitializer.INSTANCE);
    /**
     * Derived from the route list in updateRouteList. It starts with no value, so the first update
     * always sets it.
     */
    private final Lazy hasRoutesLiveData = LazyKt.lazy(EmptyBooleanInitializer.INSTANCE);
    private final Lazy poiListLiveData = LazyKt.lazy(PoiListInitializer.INSTANCE);
    private final Lazy intStateLiveData = LazyKt.lazy(ZeroIntInitializer.INSTANCE);
    /**
     * Seeded from the common settings manager when first read, not when the store is constructed.
     */
    private final Lazy showMapSwitchLiveData = LazyKt.lazy(ShowMapSwitchInitializer.INSTANCE);
    private final Lazy doubleStateLiveData = LazyKt.lazy(ZeroDoubleInitializer.INSTANCE);

    private final ObservableData<Integer> readIntState() {
        return (ObservableData) this.intStateLiveData.getValue();
    }

    private final ObservableData<Double> readDoubleState() {
        return (ObservableData) this.doubleStateLiveData.getValue();
    }

    private final ObservableData<Boolean> readHasRoutesState() {
        return (ObservableData) this.hasRoutesLiveData.getValue();
    }

    private final ObservableData<Integer> readShowMapSwitchState() {
        return (ObservableData) this.showMapSwitchLiveData.getValue();
    }

    private final ObservableData<List<RouteInfo>> readRouteListState() {
        return (ObservableData) this.routeListLiveData.getValue();
    }

    private final ObservableData<List<PoiInfo>> readPoiListState() {
        return (ObservableData) this.poiListLiveData.getValue();
    }

    public final void updateRouteList(List<? extends RouteInfo> routeList) {
        // The route list is stored before the flag, even when it is null; the cast only drops the
        // wildcard.
        readRouteListState().setValue((List<RouteInfo>) routeList);
        // Null and empty lists both count as no routes; for example, a list of 2 routes gives true
        // and an empty list gives false.
        boolean hasRoutes = routeList != null && !routeList.isEmpty();
        Boolean currentValue = readHasRoutesState().getValue();
        // Publishes only when the flag was never set or its outcome changes. For example, if the
        // flag is already true and a new list of 3 routes arrives, the flag holder is left
        // untouched.
        if (currentValue == null || !Intrinsics.areEqual(currentValue, hasRoutes)) {
            readHasRoutesState().setValue(hasRoutes);
        }
    }

    public final void setPoiList(List<? extends PoiInfo> poiList) {
        readPoiListState().setValue((List<PoiInfo>) poiList);
    }

    public final ObservableData<Boolean> getHasRoutesLiveData() {
        return readHasRoutesState();
    }

    public final ObservableData<Integer> getShowMapSwitchLiveData() {
        return readShowMapSwitchState();
    }

    public final ObservableData<Integer> getIntStateLiveData() {
        return readIntState();
    }

    public final ObservableData<List<RouteInfo>> getRouteListLiveData() {
        return readRouteListState();
    }

    public final ObservableData<List<PoiInfo>> getPoiListLiveData() {
        return readPoiListState();
    }

    public final void setIntState(int value) {
        readIntState().setValue(value);
    }

    public final ObservableData<Double> getDoubleStateLiveData() {
        return readDoubleState();
    }

    public final void setShowMapSwitch(int value) {
        readShowMapSwitchState().setValue(value);
    }

    public final void setDoubleState(double value) {
        readDoubleState().setValue(value);
    }
}
