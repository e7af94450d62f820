/*
 * Holds five lazily created observables: two Boolean flags, two Integer lists and one
 * RouteGuideInfo, each built on first access by its own stateless singleton factory. The public
 * getters return the mutable observables themselves, so any holder can set their values. Only the
 * first flag has a setter here. getRouteMode and isRouteGuideActive read the current
 * RouteGuideInfo and fall back to defaults when none is set. setRouteGuideFlag changes the held
 * RouteGuideInfo in place without publishing it again.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideInfo;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouteGuideViewModel extends BaseStore {
    /**
     * Each Lazy is separate, so reading one observable never creates the others.
     */
    private final Lazy flagOneLiveDataLazy = LazyKt.lazy(RouteGuideFlagOneFactory.INSTANCE);
    private final Lazy flagTwoLiveDataLazy = LazyKt.lazy(RouteGuideFlagTwoFactory.INSTANCE);
    private final Lazy listOneLiveDataLazy = LazyKt.lazy(RouteGuideListOneFactory.INSTANCE);
    private final Lazy listTwoLiveDataLazy = LazyKt.lazy(RouteGuideListTwoFactory.INSTANCE);
    private final Lazy routeStateLiveDataLazy = LazyKt.lazy(RouteGuideStateFactory.INSTANCE);

    static final class RouteGuideFlagOneFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {

        public static final RouteGuideFlagOneFactory INSTANCE = new RouteGuideFlagOneFactory();

        RouteGuideFlagOneFactory() {
            super(0);
        }

        @Override
        public final ObservableData<Boolean> invoke() {
            return new ObservableData<>();
        }
    }

    static final class RouteGuideFlagTwoFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {

        public static final RouteGuideFlagTwoFactory INSTANCE = new RouteGuideFlagTwoFactory();

        RouteGuideFlagTwoFactory() {
            super(0);
        }

        @Override
        public final ObservableData<Boolean> invoke() {
            return new ObservableData<>();
        }
    }

    /**
     * The factory yields an empty observable and no list, so the value stays null until a caller
     * sets one.
     */
    static final class RouteGuideListOneFactory extends Lambda<ObservableData<ArrayList<Integer>>> implements Function0<ObservableData<ArrayList<Integer>>> {

        public static final RouteGuideListOneFactory INSTANCE = new RouteGuideListOneFactory();

        RouteGuideListOneFactory() {
            super(0);
        }

        @Override
        public final ObservableData<ArrayList<Integer>> invoke() {
            return new ObservableData<>();
        }
    }

    static final class RouteGuideListTwoFactory extends Lambda<ObservableData<ArrayList<Integer>>> implements Function0<ObservableData<ArrayList<Integer>>> {

        public static final RouteGuideListTwoFactory INSTANCE = new RouteGuideListTwoFactory();

        RouteGuideListTwoFactory() {
            super(0);
        }

        @Override
        public final ObservableData<ArrayList<Integer>> invoke() {
            return new ObservableData<>();
        }
    }

    static final class RouteGuideStateFactory extends Lambda<ObservableData<RouteGuideInfo>> implements Function0<ObservableData<RouteGuideInfo>> {

        public static final RouteGuideStateFactory INSTANCE = new RouteGuideStateFactory();

        RouteGuideStateFactory() {
            super(0);
        }

        @Override
        public final ObservableData<RouteGuideInfo> invoke() {
            return new ObservableData<>();
        }
    }

    private final ObservableData<Boolean> getFlagOneLiveData() {
        return (ObservableData) this.flagOneLiveDataLazy.getValue();
    }

    private final ObservableData<Boolean> getFlagTwoLiveData() {
        return (ObservableData) this.flagTwoLiveDataLazy.getValue();
    }

    private final ObservableData<ArrayList<Integer>> getListOneLiveData() {
        return (ObservableData) this.listOneLiveDataLazy.getValue();
    }

    private final ObservableData<ArrayList<Integer>> getListTwoLiveData() {
        return (ObservableData) this.listTwoLiveDataLazy.getValue();
    }

    private final ObservableData<RouteGuideInfo> getRouteStateLiveData() {
        return (ObservableData) this.routeStateLiveDataLazy.getValue();
    }

    /**
     * The public getters only forward to the private lazy accessors, and the first call is what
     * creates the observable.
     */
    public final ObservableData<Boolean> getFlagOne() {
        return getFlagOneLiveData();
    }

    public final ObservableData<Boolean> getFlagTwo() {
        return getFlagTwoLiveData();
    }

    public final ObservableData<ArrayList<Integer>> getListOne() {
        return getListOneLiveData();
    }

    public final ObservableData<ArrayList<Integer>> getListTwo() {
        return getListTwoLiveData();
    }

    /**
     * This returns 0 when no RouteGuideInfo has been published yet.
     */
    public final int getRouteMode() {
        RouteGuideInfo routeGuideInfo = getRouteStateLiveData().getValue();
        if (routeGuideInfo != null) {
            return routeGuideInfo.getRouteMode();
        }
        return 0;
    }

    public final ObservableData<RouteGuideInfo> getRouteState() {
        return getRouteStateLiveData();
    }

    public final boolean isRouteGuideActive() {
        RouteGuideInfo routeGuideInfo = getRouteStateLiveData().getValue();
        // All three conditions must hold: a published value, enabled and active. A missing value
        // gives false.
        return routeGuideInfo != null && routeGuideInfo.isEnabled() && routeGuideInfo.isActive();
    }

    public final void setFlagOne(boolean value) {
        // This publishes on every call, even when the value has not changed.
        getFlagOneLiveData().setValue(Boolean.valueOf(value));
    }

    public final void setRouteGuideFlag(boolean flag) {
        // When no RouteGuideInfo is set this does nothing. Otherwise the held object is changed in
        // place without setValue, so observers are not notified.
        RouteGuideInfo routeGuideInfo = getRouteStateLiveData().getValue();
        if (routeGuideInfo != null) {
            routeGuideInfo.setRouteGuideFlag(flag);
        }
    }
}
