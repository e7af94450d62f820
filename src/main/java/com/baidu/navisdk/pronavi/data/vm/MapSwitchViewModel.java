/*
 * Exposes navigation map-switch state to the page. It lazily looks up NaviDataStore from the
 * attached UI and hands out that store's route, POI, int and double data, while keeping its own
 * preview-type mediator and selected-POI holder. onStart feeds the store's show-map-switch value
 * and MapStateModel's multi-map state into the preview-type mediator. Each emission goes through
 * applyViewType, which swaps in type 3 when split mode is unsupported, drops repeats and logs a
 * user-op statistic. Store-backed getters must not be read before a UI with a NaviDataStore is
 * attached, since the lazy lookup then throws.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.model.datastruct.RouteItem;
import com.baidu.navisdk.module.pronavi.model.PoiItem;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.MapStateModel;
import com.baidu.navisdk.pronavi.data.model.NaviDataStore;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MultiMapState;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistic;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapSwitchViewModel extends BaseViewModel {
    private final Lazy naviDataStoreMLazy;
    private final Lazy routeListLiveDataLazy;
    private final Lazy poiListLiveDataLazy;
    private final Lazy integerLiveDataLazy;
    private final Lazy preViewTypeLiveDataLazy;
    private final Lazy doubleLiveDataLazy;
    private final Lazy selectedPoiLiveDataLazy;
    private final Lazy roadConditionLiveDataLazy;

    public MapSwitchViewModel() {
        // Resolved on first use and then cached. Intrinsics.checkNotNull throws
        // NullPointerException when no UI is attached or the page has no NaviDataStore. A failed
        // lookup is not cached by Kotlin's lazy, so a later read tries again.
        naviDataStoreMLazy = LazyKt.lazy(() -> {
            PageContext uiContext = getUi();
            Intrinsics.checkNotNull(uiContext);
            BaseStore store = uiContext.getStore(NaviDataStore.class);
            Intrinsics.checkNotNull(store);
            return (NaviDataStore) store;
        });
        routeListLiveDataLazy = LazyKt.lazy(() -> getNaviDataStoreM().getRouteListLiveData());
        poiListLiveDataLazy = LazyKt.lazy(() -> getNaviDataStoreM().getPoiListLiveData());
        integerLiveDataLazy = LazyKt.lazy(() -> getNaviDataStoreM().getIntStateLiveData());
        // The preview-type mediator and the selected-POI holder are created here rather than taken
        // from the store, so their values belong to this view model alone.
        preViewTypeLiveDataLazy = LazyKt.lazy(PreViewTypeFactory.INSTANCE);
        doubleLiveDataLazy = LazyKt.lazy(() -> getNaviDataStoreM().getDoubleStateLiveData());
        selectedPoiLiveDataLazy = LazyKt.lazy(SelectedPoiFactory.INSTANCE);
        // Each has-routes value from the store passes through resolveRoadCondition, and the mapped
        // LiveData only recomputes while it has an active observer.
        roadConditionLiveDataLazy = LazyKt.lazy(() ->
                Transformations.map(getNaviDataStoreM().getHasRoutesLiveData(), it -> resolveRoadCondition(it)));
    }

    // 没有值或为 false 时以算路结果为准
    private static Boolean resolveRoadCondition(Boolean it) {
        // A stored true always wins. A stored false or null defers to the route planner, so the
        // result is false only when the planner also has no routes.
        return it != null && it.booleanValue() ? it.booleanValue() : BNRoutePlaner.getInstance().hasRoutes();
    }

    private final NaviDataStore getNaviDataStoreM() {
        return (NaviDataStore) this.naviDataStoreMLazy.getValue();
    }

    /**
     * Returns false whenever no page is attached, so applyViewType then treats split mode as
     * unsupported.
     */
    private boolean isMultiMapAvailable() {
        if (getUi() != null) {
            ProNaviBasePage page = getUi();
            Intrinsics.checkNotNull(page);
            if (page.isSplitMapSupported()) {
                return true;
            }
        }
        return false;
    }

    public final ObservableData<Integer> getIntegerLiveData() {
        return (ObservableData) this.integerLiveDataLazy.getValue();
    }

    public final ObservableData<Double> getDoubleLiveData() {
        return (ObservableData) this.doubleLiveDataLazy.getValue();
    }

    /**
     * Until onStart has pushed a value into the mediator this returns the persisted setting, so
     * callers get a usable type from the start.
     */
    public final int getCurrentViewType() {
        if (this.getPreViewTypeLiveData().getValue() != null) {
            Object value = getPreViewTypeLiveData().getValue();
            Intrinsics.checkNotNull(value);
            return ((Number) value).intValue();
        } else {
            return BNCommSettingManager.getInstance().getIsShowMapSwitch();
        }
    }

    public final LiveData<Boolean> getRoadConditionLiveData() {
        return (LiveData) this.roadConditionLiveDataLazy.getValue();
    }

    public final ObservableMediator<Integer> getPreViewTypeLiveData() {
        return (ObservableMediator) this.preViewTypeLiveDataLazy.getValue();
    }

    public final ObservableData<List<RouteItem>> getRoutePlanDataLiveData() {
        return (ObservableData) this.routeListLiveDataLazy.getValue();
    }

    public final ObservableData<List<PoiItem>> getPoiListLiveData() {
        return (ObservableData) this.poiListLiveDataLazy.getValue();
    }

    public final ObservableData<PoiItem> getSelectedPoiLiveData() {
        return (ObservableData) this.selectedPoiLiveDataLazy.getValue();
    }

    public final void clearSelectedPoi() {
        this.getSelectedPoiLiveData().setValue(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        ProNaviBasePage page = getUi();
        if (page != null) {
            NaviDataStore store = page.getStore(NaviDataStore.class);
            if (store != null) {
                // Both sources feed one mediator, and each pairs its new value with the other
                // side's latest value. A null preview type would throw on unboxing. Re-running
                // onStart removes each source before adding it again with a new lambda.
                getPreViewTypeLiveData().removeSource(store.getShowMapSwitchLiveData());
                getPreViewTypeLiveData().addSource(store.getShowMapSwitchLiveData(),
                        preViewType -> applyViewType(preViewType.intValue(), getMultiMapState(page)));
            }
            // If MapStateModel is absent only the show-map-switch source is wired, and its lambda
            // then gets MultiMapState.INVALID from getMultiMapState.
            MapStateModel mapStateModel = page.getStore(MapStateModel.class);
            if (mapStateModel != null) {
                getPreViewTypeLiveData().removeSource(mapStateModel.getTypeStateLiveData());
                getPreViewTypeLiveData().addSource(mapStateModel.getTypeStateLiveData(),
                        state -> applyViewType(getPreviewValue(page), state.getState()));
            }
        }
    }

    /**
     * Example: viewType 1 with state SPLIT on a page without split support becomes 3. If the
     * mediator already holds 3 the method returns before setValue, so the statistic is sent only
     * for real changes.
     */
    private void applyViewType(int viewType, MultiMapState multiMapState) {
        // 分屏不可用时改用类型 3
        if (multiMapState == MultiMapState.SPLIT && !isMultiMapAvailable()) {
            viewType = 3;
        }
        if (getPreViewTypeLiveData().getValue() != null) {
            Integer value = getPreViewTypeLiveData().getValue();
            if (value != null && value.intValue() == viewType) {
                return;
            }
        }
        getPreViewTypeLiveData().setValue(viewType);
        reportViewType(viewType);
    }

    private void reportViewType(int viewType) {
        // Maps 0 to "3", 1 to "2" and every other type, including 3, to "1".
        String value = viewType != 0 ? viewType != 1 ? "1" : "2" : "3";
        UserOpStatistic.getInstance().addOp("11.0.11.1599", value);
    }

    /**
     * Reads the store's current show-map-switch value without subscribing. When the store, its
     * LiveData or the value is missing, the persisted setting is used, as in getCurrentViewType.
     */
    private int getPreviewValue(ProNaviBasePage page) {
        NaviDataStore store = page.getStore(NaviDataStore.class);
        LiveData data;
        Integer value;
        if (store != null && (data = store.getShowMapSwitchLiveData()) != null) {
            value = (Integer) data.getValue();
        } else {
            value = null;
        }
        return value == null ? BNCommSettingManager.getInstance().getIsShowMapSwitch() : value.intValue();
    }

    /**
     * Falls back to INVALID whenever the model, its LiveData, the held state object or its state
     * is null. INVALID never equals SPLIT, so it never forces type 3.
     */
    private MultiMapState getMultiMapState(ProNaviBasePage page) {
        MapStateModel mapStateModel = page.getStore(MapStateModel.class);
        MultiMapState multiMapState;
        if (mapStateModel != null) {
            LiveData data = mapStateModel.getTypeStateLiveData();
            if (data != null) {
                MapStateModel.MultiMapTypeState value = (MapStateModel.MultiMapTypeState) data.getValue();
                if (value != null) {
                    multiMapState = value.getState();
                    if (multiMapState != null) {
                        return multiMapState;
                    }
                }
            }
        }
        multiMapState = MultiMapState.INVALID;
        return multiMapState;
    }

    public final void setSelectedPoi(PoiItem item) {
        getSelectedPoiLiveData().setValue(item);
    }
}
