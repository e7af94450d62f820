/*
 * Decides whether the normal parking tip may show by feeding named conditions into an
 * ObservableEventBus, whose Boolean value getParkingLiveData and isParkingVisible expose. onStart
 * must run first: it fetches the NaviUiStateStore model and ParkingTipViewModel from the page,
 * then observeParkingSources wires them in. Park records flow through handleDestParkingInfo into
 * destParkingInfo and the destInfoData mediator, which the ParkRec condition reads.
 * hideParkingTipPanel and showTestData rewrite that same pair.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.framework.lifecycle.ObservableEventBus;
import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.model.datastruct.destrec.DestParkingInfoData;
import com.baidu.navisdk.model.datastruct.destrec.DestRecData;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.ParkingTipShowData;
import com.baidu.navisdk.pronavi.data.model.NaviUiStateStore;
import com.baidu.navisdk.pronavi.data.model.RoadNameModel;
import com.baidu.navisdk.pronavi.logic.service.parkrec.ParkRecInfo;
import com.baidu.navisdk.pronavi.newenergy.logic.data.vm.NewEnergyViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.ui.routeguide.control.indoorpark.IndoorParkController;
import com.baidu.navisdk.util.common.NavLogModule;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NormalParkingViewModel extends BaseViewModel {
    /**
     * Set in onStart; null when the page is missing or lacks this view model, in which case the
     * AceParkingTipShow condition is never added.
     */
    private ParkingTipViewModel aceParkingVm;
    private final Lazy destInfoData = LazyKt.lazy(ParkingInfoDataInit.INSTANCE);
    /**
     * Null whenever the last park record did not enable the tip; otherwise it is the object last
     * published to destInfoData, which hideParkingTipPanel may later flip to disabled in place.
     */
    private ParkingTipShowData destParkingInfo;
    private final ObservableEventBus parkingLiveData = new ObservableEventBus("RGNormalParkingVM");
    /**
     * Source of park records and of the in-parking-nav visibility flag; null leaves the park
     * record source and the ParkRec and inParkingNav conditions unregistered.
     */
    private NaviUiStateStore parkRecInfo;

    private final ObservableMediator<ParkingTipShowData> getDestInfoData() {
        return (ObservableMediator) this.destInfoData.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        ProNaviBasePage pageContext = getPageContext();
        // Both lookups happen before observeParkingSources, which reads these fields and skips any
        // source whose owner is null.
        this.parkRecInfo = pageContext != null ? pageContext.getModel(NaviUiStateStore.class) : null;
        ProNaviBasePage pageContext2 = getPageContext();
        this.aceParkingVm = pageContext2 != null ? pageContext2.getViewModel(ParkingTipViewModel.class) : null;
        observeParkingSources();
    }

    public final ParkingTipShowData getDestParkingInfo() {
        return this.destParkingInfo;
    }

    public final MediatorLiveData<Boolean> getParkingLiveData() {
        return this.parkingLiveData;
    }

    public final void hideParkingTipPanel() {
        boolean enabled;
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e("RGNormalParkingVM:", "hideParkingTipPanel");
        }
        // Acts only when the stored info is enabled: it flips that same object to disabled and
        // republishes it, so hasValidDest then maps it to false. Null or already disabled info
        // publishes nothing.
        ParkingTipShowData parkingTipShowData = this.destParkingInfo;
        if (parkingTipShowData != null) {
            enabled = parkingTipShowData.isEnable();
        } else {
            enabled = false;
        }
        if (enabled) {
            ParkingTipShowData parkingTipShowData2 = this.destParkingInfo;
            if (parkingTipShowData2 != null) {
                parkingTipShowData2.setEnable(false);
            }
            getDestInfoData().setValue(this.destParkingInfo);
        }
    }

    public final boolean isParkingVisible() {
        // Only an exact Boolean.TRUE counts; a bus with no value yet yields false.
        return Intrinsics.areEqual(this.parkingLiveData.getValue(), Boolean.TRUE);
    }

    private static final void onParkRecChanged(NormalParkingViewModel vm, ParkRecInfo parkRecResult) {
        Intrinsics.checkNotNullParameter(vm, "this$0");
        vm.handleDestParkingInfo(parkRecResult);
    }

    /**
     * TRUE gives false, while false or null gives true.
     */
    private static final Boolean isNotInParkingNav(Boolean bool) {
        return Boolean.valueOf(!Intrinsics.areEqual(bool, Boolean.TRUE));
    }

    /**
     * Charge station type 2 gives false; any other number or null gives true, e.g. 1 gives true.
     */
    private static final Boolean isNotStationTypeTwo(Integer num) {
        return Boolean.valueOf(num == null || num.intValue() != 2);
    }

    private static final Boolean isAceParkingTipHidden(Boolean bool) {
        return Boolean.valueOf(bool == null || !Intrinsics.areEqual(bool, Boolean.TRUE));
    }

    /**
     * True only for non-null data whose enable flag is set; hideParkingTipPanel relies on this
     * enable check to hide data it keeps.
     */
    private static final Boolean hasValidDest(ParkingTipShowData showData) {
        boolean valid;
        if (showData == null || !showData.isEnable()) {
            valid = false;
        } else {
            valid = true;
        }
        return Boolean.valueOf(valid);
    }

    /**
     * Logs each park navigation state value, then inverts it, treating null as not TRUE, so null
     * gives true.
     */
    private static final Boolean toggleParkingNaviState(Boolean bool) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e("RGNormalParkingVM:", "停车位导航状态切换--" + bool);
        }
        return Boolean.valueOf(!Intrinsics.areEqual(bool, Boolean.TRUE));
    }

    /**
     * Applied to the road grade: 0 gives false, any other number or null gives true.
     */
    private static final Boolean isNotStationTypeZero(Integer num) {
        return Boolean.valueOf(num == null || num.intValue() != 0);
    }

    private final void observeParkingSources() {
        NaviUiStateStore naviUiStateStore = this.parkRecInfo;
        boolean newEnergy = false;
        if (naviUiStateStore != null) {
            NormalParkingViewModel vm = this;
            // Each park record is rebuilt into tip data by handleDestParkingInfo; the bus is a
            // MediatorLiveData, so this fires only while the bus has an active observer.
            this.parkingLiveData.addSource(naviUiStateStore.getParkRecordLiveData(), parkRec -> onParkRecChanged(vm, parkRec));
            // Every publish to destInfoData, from any of its three writers, reaches the bus
            // through this condition.
            this.parkingLiveData.addCondition("ParkRec", getDestInfoData(), false, showData -> hasValidDest(showData));
            this.parkingLiveData.addCondition("inParkingNav", naviUiStateStore.getVisibilityLiveData(), true, flag -> isNotInParkingNav(flag));
        }
        // Added even without a page, since the source comes from the IndoorParkController instance
        // rather than from the page.
        this.parkingLiveData.addCondition("ParkNaviState", IndoorParkController.getInstance().getParkNaviStateLiveData(), true, flag -> toggleParkingNaviState(flag));
        ParkingTipViewModel parkingTipViewModel = this.aceParkingVm;
        if (parkingTipViewModel != null) {
            this.parkingLiveData.addCondition("AceParkingTipShow", parkingTipViewModel.getPanelShowLiveData(), true, flag -> isAceParkingTipHidden(flag));
        }
        ProNaviBasePage pageContext = getPageContext();
        // The two new-energy conditions are added only for new-energy pages, and each is skipped
        // if its model, view model or LiveData is null.
        if (pageContext != null && pageContext.isNewEnergy()) {
            newEnergy = true;
        }
        if (newEnergy) {
            RoadNameModel roadNameModel = null;
            ProNaviBasePage pageContext2 = getPageContext();
            if (pageContext2 != null) {
                roadNameModel = pageContext2.getModel(RoadNameModel.class);
            }
            if (roadNameModel != null) {
                LiveData<Integer> roadGrade = roadNameModel.getRoadGrade();
                if (roadGrade != null) {
                    this.parkingLiveData.addCondition("roadGrade", roadGrade, true, grade -> isNotStationTypeZero(grade));
                }
            }
            ProNaviBasePage pageContext3 = getPageContext();
            NewEnergyViewModel newEnergyViewModel = pageContext3 != null ? pageContext3.getViewModel(NewEnergyViewModel.class) : null;
            if (newEnergyViewModel != null) {
                ObservableData<Integer> chargeStationType = newEnergyViewModel.getChargeStationType();
                if (chargeStationType != null) {
                    this.parkingLiveData.addCondition("chargeStationType", chargeStationType, true, type -> isNotStationTypeTwo(type));
                }
            }
        }
    }

    private final void handleDestParkingInfo(ParkRecInfo parkRecResult) {
        boolean strongRec;
        boolean enable;
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e("RGNormalParkingVM", "handleDestParkingInfoData: " + parkRecResult);
        }
        ParkingTipShowData parkingInfo = new ParkingTipShowData();
        if ((parkRecResult != null ? parkRecResult.getDestRecData() : null) == null || !parkRecResult.getDestRecData().isStrongRec()) {
            strongRec = false;
        } else {
            strongRec = true;
        }
        parkingInfo.setStrongRec(strongRec);
        // Enabled only when the result succeeded and carries at least one parking entry; e.g. a
        // successful result with an empty list gives false.
        if (parkRecResult == null || !parkRecResult.isSuccess() || parkRecResult.getDestRecData() == null || parkRecResult.getDestRecData().getParkingList().size() <= 0) {
            enable = false;
        } else {
            enable = true;
        }
        parkingInfo.setEnable(enable);
        // List, broadcast text and show type 3 are copied whenever data exists, even if the tip
        // ends up disabled and the object is dropped below.
        if (parkRecResult != null) {
            DestRecData destRecData = parkRecResult.getDestRecData();
            if (destRecData != null) {
                parkingInfo.setParkingList(destRecData.getParkingList());
                parkingInfo.setBroadcastContent(destRecData.getBroadcastContent());
                DestParkingInfoData destParkingInfoData = parkingInfo.getDestParkingInfoData();
                if (destParkingInfoData != null) {
                    destParkingInfoData.setShowType(3);
                }
            }
        }
        // Disabled results become null, so getDestParkingInfo returns null and hasValidDest
        // reports false until an enabled record arrives.
        this.destParkingInfo = !parkingInfo.isEnable() ? null : parkingInfo;
        getDestInfoData().setValue(this.destParkingInfo);
    }

    public final void showTestData(ParkingTipShowData showData) {
        Intrinsics.checkNotNullParameter(showData, "showData");
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e("RGNormalParkingVM:", "handleTestShowData: destParkingInfoData = " + showData);
        }
        // Injects prepared data directly, bypassing handleDestParkingInfo; disabled data is
        // ignored and leaves the previous info and mediator value in place.
        if (showData.isEnable()) {
            this.destParkingInfo = showData;
            getDestInfoData().setValue(showData);
        }
    }
}
