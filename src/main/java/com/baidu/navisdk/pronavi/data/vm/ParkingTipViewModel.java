/*
 * Decides whether the destination parking tip panel is shown and keeps the parking info on
 * display. panelShowLiveData carries the visibility and is also the MediatorLiveData to which
 * onStart attaches the parking-navigation visibility, route model, road grade, charge station type
 * and indoor-park status sources. As with any MediatorLiveData, those observers run only while the
 * mediator itself is observed. The sources update flags and may hide the panel, while
 * showParkingTipPanel shows it after isNeedShowTipPanel's checks. Every visibility change goes
 * through setPanelVisible, which clears the stored info on hide and updates the Tesla-panel
 * LiveData once navigation has started.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.destrec.DestParkingInfo;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.ParkingTipShowData;
import com.baidu.navisdk.pronavi.data.model.NaviUiStateStore;
import com.baidu.navisdk.pronavi.data.model.RoadNameModel;
import com.baidu.navisdk.pronavi.newenergy.logic.data.vm.NewEnergyViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.ui.routeguide.control.indoorpark.IndoorParkController;
import com.baidu.navisdk.ui.routeguide.model.RoadInfo;
import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * 停车提示 VieModel
 */
public final class ParkingTipViewModel extends BaseViewModel {
    private final MediatorLiveData<ParkingTipShowData> parkingTipLiveData;
    /**
     * Holds null until the first setPanelVisible call, and isParkingTipShown reads null as hidden.
     * The attached sources never set its value; they only run their callbacks.
     */
    private final MediatorLiveData<Boolean> panelShowLiveData;
    private static final String TAG = "RGParkingTipVM:";
    // 停车tips具体数据
    private DestParkingInfo destParkingInfo;
    // 当前目的地情况
    private DestParkingInfo currentDestInfo;
    /**
     * Set from the parking-navigation visibility source. While it is true, isNeedShowTipPanel
     * refuses to show the tip.
     */
    private boolean isInParkingNav;
    // 道路等级 0 单独处理
    private int roadGrade;
    /**
     * Starts at 0 and is replaced by the new-energy source. Once navigation has started, value 2
     * blocks non-indoor tips.
     */
    private int chargeStationType;
    /**
     * Created on first read with LazyThreadSafetyMode.NONE, which adds no locking, so the first
     * read should stay on one thread.
     */
    private final Lazy<ObservableData<Boolean>> teslaPanelLiveData = LazyKt.lazy(LazyThreadSafetyMode.NONE, SharedLiveDataFactory.INSTANCE);

    /**
     * 显示停车提示面板，不满足显示条件时隐藏
     * @param parkingTipShow 停车位 Tips 数据
     */
    private void showParkingTipPanel(DestParkingInfo parkingTipShow) {
        if (isNeedShowTipPanel(parkingTipShow)) {
            // Only info not equal to the stored one is applied. Equal info leaves the panel and
            // the stored info untouched.
            if (parkingTipShow != null ? !parkingTipShow.equals(destParkingInfo) : true) {
                if (NavLogModule.PRO_NAV.isDebugEnabled()) {
                    NavLogModule.PRO_NAV.e(TAG, "showParkingTipPanel: destParkingInfoData = " + parkingTipShow);
                }
                this.destParkingInfo = parkingTipShow;
                // Both fields must be set before setPanelVisible, which reads currentDestInfo to
                // decide the Tesla style.
                this.currentDestInfo = this.destParkingInfo;
                setPanelVisible(true);
            } else if (NavLogModule.PRO_NAV.isDebugEnabled()) {
                NavLogModule.PRO_NAV.e(TAG, "showParkingTipPanel: 数据相同，不单独刷新");
            }
        } else {
            // Hiding does nothing when the panel is not already shown.
            hideParkingTipPanel();
        }
    }

    /**
     * Called from onStart. Road grade and charge station sources are attached only if navigation
     * had already started at that moment. Each source is removed before it is added, so a second
     * call replaces the observers that the first one attached.
     */
    private void addLiveDataSources() {
        ProNaviBasePage uiContext = getUi();
        if (uiContext != null) {
            NaviUiStateStore store = uiContext.getStore(NaviUiStateStore.class);
            if (store != null) {
                MediatorLiveData<Boolean> panelShow = this.panelShowLiveData;
                // Only a true value hides the panel. False or null just clears the flag and never
                // shows the panel again.
                LiveData parkingNavData = (LiveData) store.getVisibilityLiveData();
                panelShow.removeSource(parkingNavData);
                panelShow.addSource(parkingNavData, (Observer) (new Observer<Boolean>() {
                    public final void onChanged(Boolean isInParkingNav) {
                        if (Intrinsics.areEqual(isInParkingNav, true)) {
                            ParkingTipViewModel.this.isInParkingNav = true;
                            ParkingTipViewModel.this.hideParkingTipPanel();
                        } else {
                            ParkingTipViewModel.this.isInParkingNav = false;
                        }
                    }
                }));
                MediatorLiveData routePanelShow = this.panelShowLiveData;
                LiveData routeModelData = (LiveData) store.getRouteModelLiveData();
                routePanelShow.removeSource(routeModelData);
                // Each new route model reruns the type-based hide check in handleRoadInfo.
                routePanelShow.addSource(routeModelData, (Observer) (new Observer<RoadInfo>() {
                    public final void onChanged(RoadInfo it) {
                        ParkingTipViewModel.this.handleRoadInfo(it);
                    }
                }));

            }

            // Checked when onStart runs, so if navigation starts after it these two sources wait
            // for the next onStart.
            if (uiContext.isNaviStarted()) {
                RoadNameModel roadNameStore = uiContext.getStore(RoadNameModel.class);
                if (roadNameStore != null) {
                    LiveData roadGradeData = roadNameStore.getRoadGrade();
                    if (roadGradeData != null) {
                        MediatorLiveData gradePanelShow = this.panelShowLiveData;
                        gradePanelShow.removeSource(roadGradeData);
                        // The Integer is unboxed into handleCurRoadGradeChange's int parameter, so
                        // a null emission would throw NullPointerException. The same holds for the
                        // charge station type source below.
                        gradePanelShow.addSource(roadGradeData, (Observer) (new Observer<Integer>() {
                            public final void onChanged(Integer r) {
                                ParkingTipViewModel.this.handleCurRoadGradeChange(r);
                            }
                        }));
                    }
                }

                NewEnergyViewModel newEnergyViewModel = uiContext.getViewModel(NewEnergyViewModel.class);
                if (newEnergyViewModel != null) {
                    ObservableData chargeStationTypeData = newEnergyViewModel.getChargeStationTypeLive();
                    if (chargeStationTypeData != null) {
                        MediatorLiveData chargePanelShow = this.panelShowLiveData;
                        LiveData chargeStationTypeLive = (LiveData) chargeStationTypeData;
                        chargePanelShow.removeSource(chargeStationTypeLive);
                        chargePanelShow.addSource(chargeStationTypeLive, (Observer) (new Observer<Integer>() {
                            public final void onChanged(Integer type) {
                                ParkingTipViewModel.this.handleChargeStationTypeChange(type);
                            }
                        }));
                    }
                }
            }
        }

        // This source is wired even when no page is attached, since it comes from the
        // IndoorParkController singleton. Only true hides the panel; false does not bring it back.
        MediatorLiveData indoorPanelShow = this.panelShowLiveData;
        LiveData indoorParkStatus = (LiveData) IndoorParkController.getInstance().getStatusLive();
        indoorPanelShow.removeSource(indoorParkStatus);
        indoorPanelShow.addSource(indoorParkStatus, (Observer) (new Observer<Boolean>() {
            public final void onChanged(Boolean state) {
                if (NavLogModule.PRO_NAV.isDebugEnabled()) {
                    NavLogModule.PRO_NAV.e(TAG, "停车位导航状态切换--" + state);
                }

                if (Intrinsics.areEqual(state, true)) {
                    ParkingTipViewModel.this.hideParkingTipPanel();
                }

            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        addLiveDataSources();
    }

    public final DestParkingInfo getDestParkingInfo() {
        return this.currentDestInfo;
    }

    public final MediatorLiveData<ParkingTipShowData> getParkingTipLiveData() {
        return this.parkingTipLiveData;
    }

    public final boolean isParkingTipShown() {
        Boolean it = this.panelShowLiveData.getValue();
        return it != null ? it : false;
    }

    public final MediatorLiveData<Boolean> getPanelShowLiveData() {
        return this.panelShowLiveData;
    }

    public final void hideParkingTipPanel() {
        // Checking the current value first stops repeated hides from emitting false again or
        // touching the Tesla LiveData.
        if (this.isParkingTipShown()) {
            if (NavLogModule.PRO_NAV.isDebugEnabled()) {
                NavLogModule.PRO_NAV.e(TAG, "hideParkingTipPanel");
            }
            this.setPanelVisible(false);
        }
    }

    public final ObservableData<Boolean> getTeslaPanelLiveData() {
        return (ObservableData) this.teslaPanelLiveData.getValue();
    }

    @Override
    public void attachUi(ProNaviBasePage page) {
        super.attachUi(page);
    }

    public ParkingTipViewModel() {
        this.parkingTipLiveData = new MediatorLiveData<>();
        this.panelShowLiveData = new MediatorLiveData<>();
        // Starts at 100 rather than 0, so the road-grade-0 check in isNeedShowTipPanel does not
        // block tips before the first grade arrives.
        this.roadGrade = 100;
    }

    private boolean isIndoorParkingDest(DestParkingInfo destParkingInfo) {
        // Type 2 combined with indoor is what setPanelVisible treats as Tesla style. Such info
        // also skips the road grade and charge station checks when deciding to show.
        return destParkingInfo != null && destParkingInfo.getType() == 2 && destParkingInfo.isIndoor();
    }

    private void handleCurRoadGradeChange(int newRoadGrade) {
        if (NavLogModule.PRO_NAV.isDebugEnabled()) {
            NavLogModule.PRO_NAV.e("RGParkingTipVM", "handleCurRoadGradeChange:"
                    + roadGrade + " -> " + newRoadGrade);
        }
        // Example: a change from grade 100 to 0 stores 0 and reruns handleRoadInfo with the page's
        // current route model, which may hide the tip. After that, non-indoor tips are refused
        // while navigation runs. An unchanged grade does nothing.
        if (this.roadGrade != newRoadGrade) {
            this.roadGrade = newRoadGrade;
            PageContext uiContext = (PageContext) getUi();
            RoadInfo info = null;
            if (uiContext != null ) {
                NaviUiStateStore store = uiContext.getStore(NaviUiStateStore.class);
                if (store != null) {
                    info = store.getRouteModel();
                }
            }
            this.handleRoadInfo(info);
        }
    }

    public final void setPanelVisible(boolean isVisible) {
        // Computed before hiding clears currentDestInfo; computed afterwards it would always be
        // false.
        boolean isTeslaStyle = this.isIndoorParkingDest(this.currentDestInfo);
        if (!isVisible) {
            this.destParkingInfo = null;
            this.currentDestInfo = null;
        }

        // LiveData.setValue notifies observers even when the value repeats, which is why
        // hideParkingTipPanel checks the current state first.
        this.panelShowLiveData.setValue(isVisible);
        ProNaviBasePage viewContext = getUi();
        // Before navigation starts the Tesla LiveData is left unchanged.
        if (viewContext != null ? viewContext.isNaviStarted() : false) {
            this.updateTeslaPanelStatus(isVisible, isTeslaStyle);
        }
    }

    /**
     * Hides only when the tip currently shown has the given type, and does nothing when no info is
     * stored. Example: with shown type 2 and parkingShowType 1, the panel stays.
     */
    private void hideParkingTipPanelForType(final int parkingShowType) {
        if (NavLogModule.PRO_NAV.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("hideParkingTipPanel parkingShowType = ");
            sb.append(parkingShowType);
            sb.append(", cutShowType = ");
            DestParkingInfo currentInfo = this.currentDestInfo;
            Integer currentType;
            if (currentInfo != null) {
                currentType = currentInfo.getType();
            } else {
                currentType = null;
            }

            sb.append((Object) currentType);
            NavLogModule.PRO_NAV.e(TAG, sb.toString());
        }
        DestParkingInfo destInfo = this.currentDestInfo;
        boolean isSameType = false;
        if (destInfo != null) {
            if (destInfo.getType() == parkingShowType) {
                isSameType = true;
            }
        }
        if (isSameType) {
            this.hideParkingTipPanel();
        }
    }

    private void handleRoadInfo(RoadInfo roadInfo) {
        if (roadInfo != null) {
            this.applyRoadInfo(roadInfo);
        } else {
            // A missing route model is handled like type 2.
            hideParkingTipPanelForType(2);
        }
    }

    /**
     * The checks run in order and any one of them returns false: mock navigation, AR navigation,
     * parking navigation, park navigation, preview. Each Intrinsics.checkNotNull throws
     * NullPointerException if no page is attached.
     */
    private boolean isNeedShowTipPanel(final DestParkingInfo parkingTipShow) {
        boolean isParkNavi = IndoorParkController.getInstance().isParkNavi();
        if (NavLogModule.PRO_NAV.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("isNeedShowTipPanel: isInParkingNav = ");
            sb.append(this.isInParkingNav);
            sb.append(", iParkNavi = ");
            sb.append(isParkNavi);
            sb.append(", isMockNavi = ");
            ProNaviBasePage mockPage = getUi();
            Boolean isMockNavi;
            if (mockPage != null) {
                isMockNavi = mockPage.isMockNavi();
            } else {
                isMockNavi = null;
            }
            StringBuilder arBuilder = sb.append(isMockNavi).append(",  isARNavi = ");
            ProNaviBasePage arPage = getUi();
            Boolean isARNavi;
            if (arPage != null) {
                isARNavi = arPage.isARNavi();
            } else {
                isARNavi = null;
            }

            arBuilder.append(isARNavi).append(", ")
                    .append(this.roadGrade);
            NavLogModule.PRO_NAV.e(TAG, sb.toString());
         }

        ProNaviBasePage mockNaviPage = getUi();
        Intrinsics.checkNotNull(mockNaviPage);
        if (mockNaviPage.isMockNavi()) {
            return false;
        }

        ProNaviBasePage arNaviPage = getUi();
        Intrinsics.checkNotNull(arNaviPage);
        if (arNaviPage.isARNavi()) {
            return false;
        }

        if (this.isInParkingNav) {
            return false;
        }

        if (isParkNavi) {
            return false;
        }

        ProNaviBasePage previewPage = getUi();
        Intrinsics.checkNotNull(previewPage);
        if (previewPage.isInPreview()) {
            return false;
        }

        // Example: an indoor type-2 destination returns true even at road grade 0. Any other info
        // is refused at grade 0 or charge type 2, but only once navigation has started.
        if (this.isIndoorParkingDest(parkingTipShow)) {
            return true;
        } else {
            ProNaviBasePage naviPage = getUi();
            if (naviPage != null ? naviPage.isNaviStarted() : false) {
                if (this.roadGrade == 0) {
                    return false;
                }

                if (this.chargeStationType == 2) {
                    return false;
                }
            }

            return true;
        }
    }

    private void applyRoadInfo(RoadInfo roadInfo) {
        // A dynamically closed road hides a type-2 tip, whatever the road's own show type is.
        if (roadInfo.getStatus() == RoadInfo.Status.dynamicClosed()) {
            if (NavLogModule.PRO_NAV.isDebugEnabled()) {
                NavLogModule.PRO_NAV.e(TAG, "hide by DYNAMIC_CLOSED");
            }

            hideParkingTipPanelForType(2);
            return;
         }
        hideParkingTipPanelForType(roadInfo.getShowType());
     }

    private void handleChargeStationTypeChange(int newChargeStationType) {
        if (NavLogModule.PRO_NAV.isDebugEnabled()) {
            NavLogModule.PRO_NAV.e("RGParkingTipVM","handleChargeStationTypeChange: " + this.chargeStationType + " -> " + newChargeStationType);
        }

        // Follows the same flow as handleCurRoadGradeChange: a changed type is stored, then the
        // current route model is checked again.
        if (this.chargeStationType != newChargeStationType) {
            this.chargeStationType = newChargeStationType;
            PageContext uiContext = (PageContext) getUi();
            RoadInfo info = null;
            if (uiContext != null ) {
                NaviUiStateStore store = uiContext.getStore(NaviUiStateStore.class);
                if (store != null) {
                    info = store.getRouteModel();
                }
            }
            this.handleRoadInfo(info);
        }
    }

    private void updateTeslaPanelStatus(boolean isShow, boolean isTeslaStyle) {
        if (NavLogModule.PRO_NAV.isDebugEnabled()) {
            NavLogModule.PRO_NAV.e("RGParkingTipVM", "updateTeslaPanelChangeStatus: isShow=" + isShow + ", isTesla=" + isTeslaStyle);
        }

        boolean showTesla;
        // The Tesla panel is true only when the tip is shown in Tesla style, and hiding always
        // sends false.
        if (isShow) {
            showTesla = isTeslaStyle;
        } else {
            showTesla = false;
        }

        this.getTeslaPanelLiveData().setValue(showTesla);
     }
}
