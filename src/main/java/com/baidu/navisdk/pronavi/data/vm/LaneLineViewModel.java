/*
 * Exposes lane-line lists, route state and visibility from the page's RouteGuideViewModel store to
 * the lane view. Every observable getter and query goes through getModel, whose lazy lookup throws
 * if the page or store is missing on first use. After the page is attached, the store's first flag
 * feeds visibleLiveData, which only changes when the value differs. The 2D lane decision combines
 * two global settings with the store's route-guide-active state.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.interfaces.ServiceManager;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.RouteGuideViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideInfo;
import com.baidu.navisdk.util.common.NavLogModule;
import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaneLineViewModel extends BaseViewModel {
    /**
     * Resolved once; Intrinsics.checkNotNull throws if getPage() or the store is null at first
     * access, and every other lazy here reads through it.
     */
    private final Lazy dataModel = LazyKt.lazy((Function0) new DataModelProvider());
    private final Lazy modelLiveData = LazyKt.lazy((Function0) new ModelLiveDataProvider());
    private final Lazy listLiveData = LazyKt.lazy((Function0) new ListLiveDataProvider());
    private final Lazy otherListLiveData = LazyKt.lazy((Function0) new OtherListLiveDataProvider());
    private final Lazy boolLiveData = LazyKt.lazy((Function0) new BoolLiveDataProvider());
    /**
     * Created eagerly, unlike the lazies, so the view can hold it before the page is attached. It
     * receives values only after observeRouteState adds the flag source.
     */
    private ObservableMediator<Boolean> visibleLiveData = new ObservableMediator<>();
    private static final String TAG = "RGLaneLineViewVM";

    final class BoolLiveDataProvider extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
        BoolLiveDataProvider() {
            super(0);
        }

        @Override
        public final ObservableData<Boolean> invoke() {
            return LaneLineViewModel.this.getModel().getFlagTwo();
        }
    }

    final class DataModelProvider extends Lambda<RouteGuideViewModel> implements Function0<RouteGuideViewModel> {
        DataModelProvider() {
            super(0);
        }

        @Override
        public final RouteGuideViewModel invoke() {
            PageContext pageContext = getPage();
            Intrinsics.checkNotNull(pageContext);
            BaseStore baseStore = pageContext.getStore(RouteGuideViewModel.class);
            Intrinsics.checkNotNull(baseStore);
            return (RouteGuideViewModel) baseStore;
        }
    }

    final class ListLiveDataProvider extends Lambda<ObservableData<ArrayList<Integer>>> implements Function0<ObservableData<ArrayList<Integer>>> {
        ListLiveDataProvider() {
            super(0);
        }

        @Override
        public final ObservableData<ArrayList<Integer>> invoke() {
            return LaneLineViewModel.this.getModel().getListOne();
        }
    }

    final class ModelLiveDataProvider extends Lambda<ObservableData<RouteGuideInfo>> implements Function0<ObservableData<RouteGuideInfo>> {
        ModelLiveDataProvider() {
            super(0);
        }

        @Override
        public final ObservableData<RouteGuideInfo> invoke() {
            return LaneLineViewModel.this.getModel().getRouteState();
        }
    }

    final class OtherListLiveDataProvider extends Lambda<ObservableData<ArrayList<Integer>>> implements Function0<ObservableData<ArrayList<Integer>>> {
        OtherListLiveDataProvider() {
            super(0);
        }

        @Override
        public final ObservableData<ArrayList<Integer>> invoke() {
            return LaneLineViewModel.this.getModel().getListTwo();
        }
    }

    private final void observeRouteState() {
        // Runs from onPageAttached. Each flag emission passes through onModelChanged rather than
        // straight into the mediator, so repeated equal values are dropped.
        this.visibleLiveData.addSource(getModel().getFlagOne(), value -> onModelChanged(value));
    }

    private final RouteGuideViewModel getModel() {
        return (RouteGuideViewModel) this.dataModel.getValue();
    }

    public final ObservableData<ArrayList<Integer>> getListLiveData() {
        return (ObservableData) this.listLiveData.getValue();
    }

    public final ObservableData<ArrayList<Integer>> getOtherListLiveData() {
        return (ObservableData) this.otherListLiveData.getValue();
    }

    public final ObservableData<Boolean> getFlagLiveData() {
        return (ObservableData) this.boolLiveData.getValue();
    }

    public final ObservableMediator<Boolean> getVisibleLiveData() {
        return this.visibleLiveData;
    }

    public final ObservableData<RouteGuideInfo> getModelLiveData() {
        return (ObservableData) this.modelLiveData.getValue();
    }

    /**
     * Returns true only when the common lane-line setting is on, the lane-line feature is enabled
     * and route guidance is active. The first failing setting is logged and skips the remaining
     * checks.
     */
    public final boolean isLaneShow2D() {
        if (!BNCommSettingManager.getInstance().isShowLaneLine()) {
            NavLogModule logModule = NavLogModule.PRO_NAV;
            if (logModule.isLoggable()) {
                logModule.e(TAG, "isLaneShow2D: not isShowLaneLine");
            }
            return false;
        } else if (!BNSettingManager.isLaneLineEnable()) {
            NavLogModule logModule = NavLogModule.PRO_NAV;
            if (logModule.isLoggable()) {
                logModule.e(TAG, "isLaneShow2D: not isLaneLineEnable");
            }
            return false;
        } else if (isLaneVisible()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isLaneVisible() {
        return getModel().isRouteGuideActive();
    }

    /**
     * Returns the store's route mode; like every accessor here it throws if the store could not be
     * resolved on first lookup.
     */
    public final int getDemoSpeed() {
        return getModel().getRouteMode();
    }

    /**
     * Reads the same route-guide-active flag as isLaneVisible, so the two always agree.
     */
    public final boolean isRouteShown() {
        return getModel().isRouteGuideActive();
    }

    @Override
    public void onBind() {
        super.onBind();
        // Notifies the global service provider only after the base binding has run.
        ServiceManager.getProvider().onLaneLineViewBind();
    }

    @Override
    public void onPageAttached(ProNaviBasePage page) {
        super.onPageAttached(page);
        observeRouteState();
    }

    private final void onModelChanged(Boolean isVisible) {
        // areEqual is null-safe. Example: while the mediator holds null, a false flag is written;
        // later false emissions are skipped and spare observers redundant callbacks.
        if (!Intrinsics.areEqual(this.visibleLiveData.getValue(), isVisible)) {
            this.visibleLiveData.setValue(isVisible);
        }
    }
}
