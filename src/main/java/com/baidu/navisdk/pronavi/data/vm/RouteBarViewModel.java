/*
 * Derives the bottom bar's visibility into one Boolean MediatorLiveData. attachUi must run first:
 * it stores the page through the base class, then observeBarSources hooks BottomBarViewModel's
 * index and status and MultiRouteViewModel's mode into the mediator. Every path ends in
 * setBottomBarVisible, which combines the requested value with shouldShowBottomBar. That gate
 * checks browse-map state or multi-route mode, checks that no POI search is running, and checks a
 * parking tip flag from the bottom bar status component. The guide and route view models are
 * looked up lazily from the page.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.apicenter.ApiCenter;
import com.baidu.navisdk.apicenter.ApiResult;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.BarStatus;
import com.baidu.navisdk.poisearch.model.PoiSearchModel;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.vm.multiroute.MultiRouteViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteBarViewModel extends BaseViewModel {
    private final Lazy bottomBarData = LazyKt.lazy(BottomBarDataInit.INSTANCE);
    /**
     * Resolved on first use; GuideVmProvider throws if the page or its BottomBarViewModel is
     * missing at that moment.
     */
    private final Lazy guideVm = LazyKt.lazy((Function0<? extends BottomBarViewModel>) new GuideVmProvider());
    /**
     * Lazy keeps the first result, null included, so a lookup made before a page is present stays
     * null for this instance.
     */
    private final Lazy routeVm = LazyKt.lazy((Function0<? extends MultiRouteViewModel>) new RouteVmProvider());

    private final class StatusSourceInit extends Lambda<ObservableData<BarStatus>> implements Function0<ObservableData<BarStatus>> {
        StatusSourceInit() {
            super(0);
        }

        @Override
        public final ObservableData<BarStatus> invoke() {
            return RouteBarViewModel.getGuideVmOf(RouteBarViewModel.this).getStatusLiveData();
        }
    }

    public RouteBarViewModel() {
        LazyKt.lazy(new StatusSourceInit());
    }

    public static final BottomBarViewModel getGuideVmOf(RouteBarViewModel vm) {
        return vm.getGuideVm();
    }

    public static final ProNaviBasePage getBottomBarOf(RouteBarViewModel vm) {
        return vm.getPageContext();
    }

    private final void observeBarSources() {
        ProNaviBasePage pageContext = getPageContext();
        if (pageContext != null) {
            BottomBarViewModel bottomBarViewModel = pageContext.getViewModel(BottomBarViewModel.class);
            if (bottomBarViewModel != null) {
                RouteBarViewModel bar = this;
                // Sources fire only while the mediator has an active observer, and
                // MediatorLiveData rejects re-adding a source with a different observer, so a
                // second observeBarSources on the same instance would throw.
                getBottomBarData().addSource(bottomBarViewModel.getIndexLiveData(), integer -> handleIndexChange(bar, integer));
                getBottomBarData().addSource(bottomBarViewModel.getStatusLiveData(), status -> handleStatusChange(bar, status));
            }
            MultiRouteViewModel routeVm = getRouteVm();
            if (routeVm != null) {
                RouteBarViewModel bar = this;
                // bottomBarViewModel may be null here; handleVisibleChange then does nothing.
                getBottomBarData().addSource(routeVm.getModeLiveData(), flag -> handleVisibleChange(bottomBarViewModel, bar, flag));
            }
        }
    }

    private final BottomBarViewModel getGuideVm() {
        return (BottomBarViewModel) this.guideVm.getValue();
    }

    private final MediatorLiveData<Boolean> getBottomBarData() {
        return (MediatorLiveData) this.bottomBarData.getValue();
    }

    private final MultiRouteViewModel getRouteVm() {
        return (MultiRouteViewModel) this.routeVm.getValue();
    }

    private final boolean shouldShowBottomBar() {
        MultiRouteViewModel routeVm;
        ProNaviBasePage pageContext = getPageContext();
        boolean show = false;
        // Returns false unless the page is in the BrowseMap state or multi-route mode is on; e.g.
        // outside BrowseMap with no route view model, the bar stays hidden.
        if (!(pageContext != null && pageContext.isInState(new String[]{"BrowseMap"})) && ((routeVm = getRouteVm()) == null || !routeVm.isMultiRouteMode())) {
            return false;
        }
        // Past that gate, the bar shows only while no POI search runs and the status component
        // does not report the parking tip.
        if (!PoiSearchModel.getInstance().isSearching() && !isParkingTipShown()) {
            show = true;
        }
        return show;
    }

    private final boolean isParkingTipShown() {
        ProNaviBasePage pageContext = getPageContext();
        ApiCenter apiCenter;
        ApiCenter component;
        ApiCenter function;
        ApiResult result;
        // Asks the bottom bar status component for its "resultA" flag.
        if (pageContext != null && (apiCenter = pageContext.getApiCenter()) != null
                && (component = apiCenter.forComponent("RGBottomBarStatusComponent")) != null
                && (function = component.withFunction(10105)) != null) {
            result = function.call();
        } else {
            result = null;
        }
        // Any missing link in the lookup chain, or a null result, counts as not shown.
        return result != null && result.getBoolean("resultA");
    }

    public final MediatorLiveData<Boolean> getBottomBarLiveData() {
        return getBottomBarData();
    }

    public final void setBottomBarVisible(boolean visible) {
        // A false request short-circuits the gate, so hiding always goes through, while showing
        // must also pass shouldShowBottomBar.
        getBottomBarData().setValue(Boolean.valueOf(visible && shouldShowBottomBar()));
    }

    @Override
    public void attachUi(ProNaviBasePage pageContext) {
        super.attachUi(pageContext);
        observeBarSources();
    }

    private final class GuideVmProvider extends Lambda<BottomBarViewModel> implements Function0<BottomBarViewModel> {
        GuideVmProvider() {
            super(0);
        }

        @Override
        public final BottomBarViewModel invoke() {
            // Throws through checkNotNull when the page or its BottomBarViewModel is absent;
            // Kotlin's lazy then stores nothing, so the next access tries again.
            ProNaviBasePage pageContext = RouteBarViewModel.getBottomBarOf(RouteBarViewModel.this);
            BottomBarViewModel bottomBarViewModel;
            if (pageContext != null) {
                bottomBarViewModel = pageContext.getViewModel(BottomBarViewModel.class);
            } else {
                bottomBarViewModel = null;
            }
            Intrinsics.checkNotNull(bottomBarViewModel);
            return bottomBarViewModel;
        }
    }

    private final class RouteVmProvider extends Lambda<MultiRouteViewModel> implements Function0<MultiRouteViewModel> {
        RouteVmProvider() {
            super(0);
        }

        @Override
        public final MultiRouteViewModel invoke() {
            ProNaviBasePage pageContext = RouteBarViewModel.getBottomBarOf(RouteBarViewModel.this);
            if (pageContext != null) {
                return pageContext.getViewModel(MultiRouteViewModel.class);
            }
            return null;
        }
    }

    private static final void handleIndexChange(RouteBarViewModel bar, Integer num) {
        Intrinsics.checkNotNullParameter(bar, "this$0");
        // Index 1 asks to show; index 0 follows multi-route mode, which is false without a route
        // view model; null or any other index leaves the value unchanged.
        if (num != null && num.intValue() == 1) {
            bar.setBottomBarVisible(true);
        } else if (num != null && num.intValue() == 0) {
            MultiRouteViewModel routeVm = bar.getRouteVm();
            bar.setBottomBarVisible(routeVm != null ? routeVm.isMultiRouteMode() : false);
        }
    }

    private static final void handleStatusChange(RouteBarViewModel bar, BarStatus status) {
        Intrinsics.checkNotNullParameter(bar, "this$0");
        boolean visible = true;
        // Only BOTTOM asks to show; any other status, or null, hides the bar.
        if (status != BarStatus.BOTTOM) {
            visible = false;
        }
        bar.setBottomBarVisible(visible);
    }

    private static final void handleVisibleChange(BottomBarViewModel bottomBarViewModel, RouteBarViewModel bar, Boolean flag) {
        Intrinsics.checkNotNullParameter(bar, "this$0");
        // The mode value itself is not read: a mode change only re-requests showing when the
        // current status is BOTTOM, and the gate may still hide the bar.
        ObservableData<BarStatus> statusData = bottomBarViewModel != null ? bottomBarViewModel.getStatusLiveData() : null;
        if ((statusData != null ? statusData.getValue() : null) == BarStatus.BOTTOM) {
            bar.setBottomBarVisible(true);
        }
    }
}
