/*
 * Keeps the current route list, a list of RouteRemainData, in one observable holder that
 * RouteListFactory creates on first access. setRouteList replaces the value on every call, and
 * getRouteList exposes that same holder to observers.
 */
package com.baidu.navisdk.pronavi.data.model.multiroute;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.data.RouteRemainData;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

public final class RouteListStore extends BaseStore {

    private final Lazy routeListLazy = LazyKt.lazy(RouteListFactory.INSTANCE);

    private final ObservableData<ArrayList<RouteRemainData>> routeListData() {
        return (ObservableData)this.routeListLazy.getValue();
    }

    public final void setRouteList(ArrayList<RouteRemainData> list) {
        this.routeListData().setValue(list);
    }

    public final ObservableData<ArrayList<RouteRemainData>> getRouteList() {
        return this.routeListData();
    }
}
