/*
 * Robolectric tests for the navigation page's data layer. Each test takes stores and view models
 * from one page object, pushes values into a store and asserts what the derived LiveData, which a
 * panel would observe, then holds. Derived holders are passed through watch before the store is
 * driven, so their values are computed by the time getValue is read. Some tests also flip
 * process-wide singletons (BNRouteGuider, BNRoutePlaner, RouteGuideManager) and set them back
 * before returning, because unlike the page these are shared by all tests.
 */
package com.baidu.navisdk.pronavi.data;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.baidu.entity.pb.TransCloudExplainInfo;
import com.baidu.entity.pb.TransDynamicInfo;
import com.baidu.entity.pb.TransPanel;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.datastruct.BarStatus;
import com.baidu.navisdk.model.datastruct.chargestation.ChargeStationInfo;
import com.baidu.navisdk.model.datastruct.destrec.DestRecData;
import com.baidu.navisdk.model.datastruct.destrec.ParkingInfo;
import com.baidu.navisdk.module.ace.TrafficLightStatus;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo;
import com.baidu.navisdk.pronavi.data.guide.GuideStyle;
import com.baidu.navisdk.pronavi.data.guide.GuideStyleSet;
import com.baidu.navisdk.pronavi.data.model.*;
import com.baidu.navisdk.pronavi.data.model.multiroute.MultiRouteStore;
import com.baidu.navisdk.pronavi.data.vm.*;
import com.baidu.navisdk.pronavi.data.vm.multiroute.MultiRouteViewModel;
import com.baidu.navisdk.pronavi.data.vm.routeguide.Guide3DModel;
import com.baidu.navisdk.pronavi.logic.roadname.RoadNameLogic;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MultiMapState;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MultiMapType;
import com.baidu.navisdk.pronavi.logic.service.parkrec.ParkRecInfo;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.apicenter.ApiResult;
import com.baidu.navisdk.ui.routeguide.ace.AceLightInfo;
import com.baidu.navisdk.ui.routeguide.ace.AceLightState;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideInfo;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideManager;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NaviDataTest {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so every test starts with its
     * own page and its own stores and view models.
     */
    private final ProNaviBasePage page = new ProNaviBasePage();

    /** Observes the holder as a panel does, so mediators follow their sources; returns the live holder. */
    static <T> LiveData<T> watch(LiveData<T> data) {
        // The empty observer discards each value; it only keeps the holder active. It is never
        // removed, so it stays attached for the rest of the test, and the tests read values
        // through getValue instead.
        data.observeForever(value -> { });
        return data;
    }

    @Test
    public void speedPanelShowsTheSpeedAndItsOverSpeedLevels() {
        SpeedViewModel store = page.getStore(SpeedViewModel.class);
        RgSpeedViewModel vm = page.getViewModel(RgSpeedViewModel.class);
        LiveData<RgSpeedViewModel.SpeedViewShowModel> shown = watch(vm.getSpeedData());
        store.getSpeedModel().setSpeedLimit(60);
        store.getSpeedModel().setSuperOverSpeedLimit(72);

        // updateCurSpeed takes metres per second: 50 / 3.6 ≈ 13.89 is expected to show as "50",
        // under the limit of 60.
        store.updateCurSpeed(50 / 3.6);
        assertEquals("50", shown.getValue().getSpeedContent());
        assertFalse(shown.getValue().isOverSpeed());
        // The extra 0.01 m/s (0.036 km/h) moves the value just past 65 km/h. That is over the
        // limit of 60 but under the super limit of 72, so only the plain over-speed flag is
        // expected.
        store.updateCurSpeed(65 / 3.6 + 0.01);
        assertTrue(shown.getValue().isOverSpeed());
        assertFalse(shown.getValue().isSuperOverSpeed());
        // About 75.04 km/h passes the super limit of 72, so the super over-speed flag is expected
        // as well.
        store.updateCurSpeed(75 / 3.6 + 0.01);
        assertTrue(shown.getValue().isSuperOverSpeed());
        // After a reset the panel is expected to show the "--" placeholder and to drop the
        // over-speed flag.
        store.resetSpeed();
        assertEquals("--", shown.getValue().getSpeedContent());
        assertFalse(shown.getValue().isOverSpeed());
    }

    @Test
    public void speedRulesForTunnelsAndSections() {
        SpeedViewModel store = page.getStore(SpeedViewModel.class);
        RgSpeedViewModel vm = page.getViewModel(RgSpeedViewModel.class);
        LiveData<RgSpeedViewModel.SpeedViewShowModel> shown = watch(vm.getSpeedData());
        store.getSpeedModel().setSpeedLimit(60);
        // In tunnel VDR mode the VDR speed is expected on the panel: the GPS speed is 100 km/h,
        // yet 40 is shown.
        store.setTunnelVdrMode(true);
        store.updateCurSpeed(100 / 3.6);
        store.updateCurVdrSpeed((float) (40 / 3.6 + 0.01));
        assertEquals("40", shown.getValue().getSpeedContent());
        // With section speeding active at 58, a VDR speed of about 70 is above both 58 and the
        // limit of 60. The plain over-speed flag is still expected to stay false.
        store.getSpeedModel().setIntervalSpeed(true, 58);
        store.updateCurVdrSpeed((float) (70 / 3.6 + 0.01));
        assertFalse(shown.getValue().isOverSpeed());
        // A negative GPS speed is expected to leave the current speed at the last VDR value, which
        // reads back as the integer 70.
        store.updateCurSpeed(-1);
        assertEquals(70, store.getCurSpeed());
    }

    @Test
    public void overSpeedStateFollowsThe3DPanel() {
        RgSpeedViewModel vm = page.getViewModel(RgSpeedViewModel.class);
        LiveData<Boolean> state = watch(vm.getOverSpeedState());
        // The over-speed state starts as true without any input, and setting the 3D panel state to
        // 2 is expected to turn it false.
        assertEquals(Boolean.TRUE, state.getValue());
        page.getViewModel(Guide3DModel.class).setPanelState(2);
        assertEquals(Boolean.FALSE, state.getValue());
    }

    @Test
    public void intervalSpeedShowsLimitAverageAndRemainingDistance() {
        // Two classes share the name IntervalSpeedViewModel: the one in the model package is the
        // store and the one in the vm package is the view model. That is why both are written with
        // full names.
        com.baidu.navisdk.pronavi.data.model.IntervalSpeedViewModel store = page.getStore(com.baidu.navisdk.pronavi.data.model.IntervalSpeedViewModel.class);
        com.baidu.navisdk.pronavi.data.vm.IntervalSpeedViewModel vm = page.getViewModel(com.baidu.navisdk.pronavi.data.vm.IntervalSpeedViewModel.class);
        LiveData<com.baidu.navisdk.pronavi.data.vm.IntervalSpeedViewModel.SpeedState> state = watch(vm.getSpeedState());
        LiveData<Boolean> flag = watch(vm.getFlagLiveData());
        // The arguments are the limit 80, the remaining 5200 m and the average speed 70. The
        // distance is expected as "5.2" with the kilometre unit label, and 70 under 80 is not over
        // speed.
        store.onShowIntervalSpeed(80, 5200, 70);
        assertEquals(Boolean.TRUE, flag.getValue());
        assertEquals(80, state.getValue().getLimitSpeed());
        assertEquals("5.2", state.getValue().getRemainDist());
        assertEquals("剩余公里", state.getValue().getRemainDistUnit());
        assertFalse(state.getValue().isOverSpeed());
        // An average of 85 is above the limit of 80, so over speed is expected. A remaining 800 m
        // is expected as a plain "800" with the metre unit label.
        store.updateIntervalSpeed(85, 800);
        assertEquals("800", state.getValue().getRemainDist());
        assertEquals("剩余米", state.getValue().getRemainDistUnit());
        assertTrue(state.getValue().isOverSpeed());
        // Hiding is expected both to clear the flag and to reset the limit in the state to 0.
        store.hideIntervalSpeed();
        assertEquals(Boolean.FALSE, flag.getValue());
        assertEquals(0, state.getValue().getLimitSpeed());
    }

    private RoadNameViewModel roadNames() {
        RoadNameViewModel vm = page.getViewModel(RoadNameViewModel.class);
        watch(vm.getShowRoadNameData());
        watch(vm.getRoadNameState());
        return vm;
    }

    /**
     * Tunnel text is carried in the state's extra, so when an extra is present it takes precedence
     * over the road name here.
     */
    private static String shown(RoadNameViewModel vm) {
        RoadNameLogic.RoadNameState s = vm.getRoadNameState().getValue();
        return s.getExtra() != null ? s.getExtra().toString() : s.getRoadName();
    }

    @Test
    public void roadNameAndTunnelTextWithItsRounding() {
        RoadNameModel store = page.getStore(RoadNameModel.class);
        RoadNameViewModel vm = roadNames();
        store.updateCurRoadName("中山路");
        assertEquals("中山路", shown(vm));
        assertEquals(Boolean.TRUE, vm.getShowRoadNameData().getValue());
        // 1230 m is expected as "1.2" kilometres. The next step expects 420 m to be shown as 450
        // m, so the metre figure is not the raw distance.
        store.updateTunnelState(true, 1230);
        assertEquals("距隧道出口1.2公里", shown(vm));
        store.updateTunnelState(true, 420);
        assertEquals("距隧道出口450米", shown(vm));
        // At 80 m the expected text carries no number at all.
        store.updateTunnelState(true, 80);
        assertEquals("即将出隧道", shown(vm));
        // Leaving the tunnel is expected to clear the extra, so the earlier road name shows again.
        store.updateTunnelState(false, 0);
        assertEquals("中山路", shown(vm));
    }

    @Test
    public void placeholderRoadNamesAreHidden() {
        RoadNameModel store = page.getStore(RoadNameModel.class);
        RoadNameViewModel vm = roadNames();
        // This name is treated as a placeholder, so the road-name flag is expected to go false.
        store.updateCurRoadName("无名路");
        assertEquals(Boolean.FALSE, vm.getShowRoadNameData().getValue());
        // Updating the road-name info with (2, 1) is expected to show the name again, even though
        // the placeholder name is still current.
        store.updateRoadNameInfo(2, 1);
        assertEquals(Boolean.TRUE, vm.getShowRoadNameData().getValue());
        // Hiding the panel is expected to override the info update and hide the name.
        vm.setPanelHidden(true);
        assertEquals(Boolean.FALSE, vm.getShowRoadNameData().getValue());
    }

    @Test
    public void roadNameSwitchAndStateFlags() {
        RoadNameSwitchViewModel sw = page.getViewModel(RoadNameSwitchViewModel.class);
        sw.setShowRoadName(true);
        assertTrue(sw.isShowRoadName());
        FlagModel flags = page.getStore(FlagModel.class);
        // Setting the shared flag in FlagModel is expected to make the road-name state visible.
        // That visibility is read without watch.
        flags.getFlag().setValue(true);
        assertEquals(Boolean.TRUE, page.getViewModel(RoadNameStateViewModel.class).getVisibilityData().getValue());
    }

    @Test
    public void turnGuidanceStylesAndGuideState() {
        RouteGuideModel store = page.getStore(RouteGuideModel.class);
        // The turn-icon table is set up before any guidance update is sent in.
        store.initTurnIconMap(new int[]{11, 12, 13, 14});
        LiveData<GuideStyleSet> styles = watch(store.getGuideStylesData());
        Bundle exit = new Bundle();
        exit.putString("exit_name", "北仑出口");
        // Highway data together with a bundle holding exit_name is expected to add the HIGHWAY
        // style.
        store.updateHighwayGuideData(4146, exit);
        assertTrue(styles.getValue().contains(GuideStyle.HIGHWAY));
        assertTrue(store.hasGuideStyle(GuideStyle.HIGHWAY));
        // hasGuideStyle is checked twice because it is a query: the style must still be present on
        // the second call.
        assertTrue("asking must not remove the style", store.hasGuideStyle(GuideStyle.HIGHWAY));
        Bundle normal = new Bundle();
        // A normal-guide bundle with broad_type 1 is expected to add EXIT_MAIN_ROAD to the style
        // set.
        normal.putInt("broad_type", 1);
        store.updateNormalGuideData(normal);
        assertTrue(styles.getValue().contains(GuideStyle.EXIT_MAIN_ROAD));
        // VDR state 5 is expected to add VDR_FUZZY and to keep the cursor URL in the style set's
        // VDR info.
        store.handleVdrStateChange(5, "cursor.png");
        assertTrue(store.hasGuideStyle(GuideStyle.VDR_FUZZY));
        assertEquals("cursor.png", store.getGuideStyles().getVdrInfo().getVdrCursorUrl());

        LiveData<com.baidu.navisdk.pronavi.data.guide.GuideState> state = watch(store.getGuideStateData());
        store.setIsYawing(true, true);
        assertTrue(state.getValue().isYawing());
    }

    @Test
    public void laneLineShowsOnlyWhileGuidanceIsActive() {
        // RouteGuideViewModel is taken as a store here. Its route state is set to info that is
        // both enabled and active before the lane view model is created.
        RouteGuideViewModel store = page.getStore(RouteGuideViewModel.class);
        RouteGuideInfo info = new RouteGuideInfo();
        info.setEnabled(true);
        info.setActive(true);
        store.getRouteState().setValue(info);
        LaneLineViewModel vm = page.getViewModel(LaneLineViewModel.class);
        LiveData<Boolean> visible = watch(vm.getVisibleLiveData());
        // Lane visibility is expected only once flagOne is set as well.
        store.setFlagOne(true);
        assertEquals(Boolean.TRUE, visible.getValue());
        assertTrue(vm.isLaneVisible());
        // The info is changed in place and never posted again. isLaneVisible still turns false, so
        // it reads the current info object rather than a stored copy.
        info.setActive(false);
        assertFalse(vm.isLaneVisible());
    }

    @Test
    public void mapSwitchFollowsTheMapStateAndReportsChanges() {
        NaviDataStore data = page.getStore(NaviDataStore.class);
        MapStateModel maps = page.getStore(MapStateModel.class);
        MapSwitchViewModel vm = page.getViewModel(MapSwitchViewModel.class);
        LiveData<Integer> preview = watch(vm.getPreViewTypeLiveData());
        // onStart runs before the store is driven, and the preview type follows setShowMapSwitch
        // straight away.
        vm.onStart();
        data.setShowMapSwitch(2);
        assertEquals(Integer.valueOf(2), preview.getValue());
        // A split state on the main map is expected to change the preview type from 2 to 3.
        maps.updateCurrentTypeState(MultiMapType.MAIN, MultiMapState.SPLIT);
        assertEquals(Integer.valueOf(3), preview.getValue());
        assertTrue(maps.isSplit());
        // An empty route list is expected to turn road condition off, and a list with one route to
        // turn it on.
        data.updateRouteList(new ArrayList<>());
        assertEquals(Boolean.FALSE, watch(vm.getRoadConditionLiveData()).getValue());
        data.updateRouteList(Arrays.asList(new com.baidu.navisdk.model.datastruct.RouteInfo()));
        assertEquals(Boolean.TRUE, vm.getRoadConditionLiveData().getValue());
    }

    /**
     * Builds a park recommendation with the given success flag and that many empty parking
     * entries; parkRec(true, 2) gives two entries.
     */
    private static ParkRecInfo parkRec(boolean success, int parkings) {
        DestRecData rec = new DestRecData();
        ArrayList<ParkingInfo> list = new ArrayList<>();
        for (int i = 0; i < parkings; i++) list.add(new ParkingInfo());
        rec.setParkingList(list);
        ParkRecInfo info = new ParkRecInfo();
        info.setSuccess(success);
        info.setDestRecData(rec);
        return info;
    }

    @Test
    public void parkingTipNeedsARecommendationAndNoParkingGuidance() {
        NaviUiStateStore ui = page.getStore(NaviUiStateStore.class);
        NormalParkingViewModel vm = page.getViewModel(NormalParkingViewModel.class);
        LiveData<Boolean> tip = watch(vm.getParkingLiveData());
        ui.getParkRecordLiveData().setValue(parkRec(true, 0));
        // assertNotEquals accepts either null or false, since these cases may never publish a
        // value. A success with no parkings, or parkings without success, must not show the tip.
        assertNotEquals(Boolean.TRUE, tip.getValue());
        ui.getParkRecordLiveData().setValue(parkRec(false, 2));
        assertNotEquals(Boolean.TRUE, tip.getValue());
        ui.getParkRecordLiveData().setValue(parkRec(true, 2));
        assertEquals(Boolean.TRUE, tip.getValue());
        // While the UI visibility flag is true the tip is expected to be suppressed, even with a
        // valid recommendation.
        ui.getVisibilityLiveData().setValue(true);
        assertEquals(Boolean.FALSE, tip.getValue());
        ui.getVisibilityLiveData().setValue(false);
        // Once the ACE parking-tip panel is started and shown, the normal tip is expected to go
        // false.
        page.getViewModel(ParkingTipViewModel.class).onStart();
        page.getViewModel(ParkingTipViewModel.class).setPanelVisible(true);
        assertEquals("the ACE parking tip takes over", Boolean.FALSE, tip.getValue());
    }

    @Test
    public void newEnergyParkingTipWaitsForARoadAndNoChargeStation() {
        // New-energy mode is turned on before any store is fetched, so everything the page creates
        // afterwards sees it.
        page.setNewEnergy(true);
        NaviUiStateStore ui = page.getStore(NaviUiStateStore.class);
        NormalParkingViewModel vm = page.getViewModel(NormalParkingViewModel.class);
        LiveData<Boolean> tip = watch(vm.getParkingLiveData());
        ui.getParkRecordLiveData().setValue(parkRec(true, 1));
        assertEquals(Boolean.TRUE, tip.getValue());
        // Setting the charge-station type to 2 is expected to hide a tip that was already showing.
        page.getViewModel(com.baidu.navisdk.pronavi.newenergy.logic.data.vm.NewEnergyViewModel.class).getChargeStationType().setValue(2);
        assertEquals(Boolean.FALSE, tip.getValue());
    }

    @Test
    public void trafficLightCountdownAndGreenWave() {
        RouteGuideAceModel ace = page.getStore(RouteGuideAceModel.class);
        TrafficLightViewModel vm = page.getViewModel(TrafficLightViewModel.class);
        watch(vm.getModelLive());
        LiveData<Boolean> action = watch(vm.getActionLive());
        AceLightState state = new AceLightState();
        state.setEnabled(true);
        // The light state must be enabled before light info is sent in for the model to be shown.
        ace.getLightState().setValue(state);
        AceLightInfo info = new AceLightInfo();
        info.setStatus(TrafficLightStatus.LIGHT_SHOW_REMAIN);
        // A count of 1200 is expected to be shown as "999", so the displayed count is capped at
        // three digits.
        info.setLightCount(1200);
        ace.getLightInfo().setValue(info);
        assertEquals("剩余绿灯", vm.getModel().getPrefix());
        assertEquals("999", vm.getModel().getLightNum());
        assertTrue(vm.getModel().isShow());
        assertEquals(Boolean.FALSE, action.getValue());
        // The action flag starts as false, and setting the 3D panel state to 2 is expected to turn
        // it true.
        page.getViewModel(Guide3DModel.class).setPanelState(2);
        assertEquals(Boolean.TRUE, action.getValue());
        // The same info object is changed and posted again. With a count of 0 the other prefix is
        // expected.
        info.setLightCount(0);
        ace.getLightInfo().setValue(info);
        assertEquals("通过绿灯", vm.getModel().getPrefix());
        // With the green-wave flag set on the shared route guider, posting the light state again
        // is expected to hide the model. The flag is cleared afterwards so later tests start
        // without it.
        BNRouteGuider.getInstance().setIsCrossRoadGreenWave(true);
        ace.getLightState().setValue(state);
        assertFalse(vm.getModel().isShow());
        BNRouteGuider.getInstance().setIsCrossRoadGreenWave(false);
    }

    @Test
    public void bluetoothTipInTunnelsAndYellowTip() {
        BlueToothTipModel store = page.getStore(BlueToothTipModel.class);
        BlueToothTipViewModel vm = page.getViewModel(BlueToothTipViewModel.class);
        LiveData<BlueToothTipViewModel.BlueToothTipShowM> tip = watch(vm.getBlueToothTip());
        // TipState(true, 1) is expected to show the tunnel Bluetooth text.
        store.getTipState().setValue(new BlueToothTipModel.TipState(true, 1));
        assertTrue(tip.getValue().isShow());
        assertEquals("途径隧道，建议开启蓝牙体验增强定位", tip.getValue().getShowTip());
        LiveData<?> yellow = watch(vm.getYellowTip());
        store.getYellowTip().setValue(new com.baidu.navisdk.yellowtipdata.model.data.YellowTipData());
        assertNotNull(yellow.getValue());
        // Resetting is expected to set the yellow tip back to null.
        vm.resetYellowTip();
        assertNull(yellow.getValue());
        // The view model hands out the store's own holder as its first flag rather than a copy.
        assertSame(store.getTipEnabled(), vm.getFirstFlag());
    }

    @Test
    public void multiRouteStoreChangesAndSearchState() {
        MultiRouteStore store = page.getStore(MultiRouteStore.class);
        // Route state 1 is expected to count as search state.
        store.setRouteState(1);
        assertTrue(store.isSearchState());
        store.setRouteNum(3);
        assertEquals(Integer.valueOf(3), store.getRouteNum().getValue());
        store.setPreferRoute(true);
        assertEquals(Boolean.TRUE, store.getPreferRoute().getValue());
    }

    @Test
    public void bottomBarShowsWhileBrowsingUnlessParkingTipIsUp() {
        BottomBarViewModel bar = page.getViewModel(BottomBarViewModel.class);
        RouteBarViewModel route = page.getViewModel(RouteBarViewModel.class);
        LiveData<Boolean> visible = watch(route.getBottomBarLiveData());
        // Outside the BrowseMap state, a request to show the bottom bar is expected to leave it
        // hidden.
        route.setBottomBarVisible(true);
        assertEquals(Boolean.FALSE, visible.getValue());
        page.setState("BrowseMap");
        route.setBottomBarVisible(true);
        assertEquals(Boolean.TRUE, visible.getValue());
        // A handler registered under RGBottomBarStatusComponent with id 10105 returns resultA =
        // true. After that, even in BrowseMap a request to show is expected to leave the bar
        // hidden.
        page.getApiCenter().register("RGBottomBarStatusComponent", 10105, () -> new ApiResult().put("resultA", true));
        route.setBottomBarVisible(true);
        assertEquals(Boolean.FALSE, visible.getValue());
        // A status set on BottomBarViewModel is expected to reach ViewStateViewModel's guide
        // state.
        bar.setStatus(BarStatus.TOP);
        assertEquals(BarStatus.TOP, page.getViewModel(ViewStateViewModel.class).getGuideStateLiveData().getValue());
    }

    @Test
    public void yawExplanationPanel() {
        ExplainStore store = page.getStore(ExplainStore.class);
        ExplainInfoViewModel vm = page.getViewModel(ExplainInfoViewModel.class);
        LiveData<YawTransPanels.YawTransPanelInfo> panel = watch(vm.getExplainInfo());
        // The content is stored as GBK bytes, and the panel is expected to read it back as the
        // same text.
        TransPanel content = new TransPanel().setContent(ByteString.copyFrom("前方拥堵，已为您避开", Charset.forName("GBK"))).setDisplayDuration(8);
        // The type-1 entry is listed second, behind a type-2 entry with an empty panel, and its
        // content and duration of 8 are still expected.
        store.getExplainInfo().setValue(new TransCloudExplainInfo()
                .addDynamicInfo(new TransDynamicInfo().setType(2).setPanel(new TransPanel()))
                .addDynamicInfo(new TransDynamicInfo().setType(1).setPanel(content)));
        assertEquals("前方拥堵，已为您避开", panel.getValue().getYawTransPanelData().getPanelContent());
        assertEquals(8, panel.getValue().getYawTransPanelData().getPanelDisplayDuration());
        // While yawing, empty explain info is expected to yield a duration of 10. The yaw flag on
        // the shared planner is set back at the end.
        BNRoutePlaner.getInstance().setYawing(true);
        store.getExplainInfo().setValue(new TransCloudExplainInfo());
        assertEquals(10, panel.getValue().getYawTransPanelData().getPanelDisplayDuration());
        BNRoutePlaner.getInstance().setYawing(false);
    }

    @Test
    public void switchRoutePanelReadsTheGuideBundle() {
        GuideBundleModel store = page.getStore(GuideBundleModel.class);
        BundleDataViewModel vm = page.getViewModel(BundleDataViewModel.class);
        LiveData<RoutePanelSwitchRouteData> data = watch(vm.getBundleLiveData());
        Bundle b = new Bundle();
        // The view model reads the usUITxt and subType keys out of the bundle.
        b.putString("usUITxt", "切换到更快路线");
        b.putInt("subType", 2);
        store.getBundleData().setValue(b);
        assertEquals("切换到更快路线", data.getValue().getUiText());
        assertEquals(2, data.getValue().getUiSubType());
    }

    @Test
    public void vdrGuidancePublishesOnChange() {
        VdrGuideStore store = page.getStore(VdrGuideStore.class);
        LiveData<VdrGuideStore.VdrData> vdr = watch(store.getVdrLiveData());
        // The first argument is expected to be the VDR state and the second the type.
        store.updateVdrData(3, 1);
        assertEquals(3, vdr.getValue().getVdrState());
        assertEquals(1, vdr.getValue().getVdrType());
    }

    /**
     * Sets the next-station distance equal to addDist, so each test area is a single distance on
     * the route.
     */
    private static ServiceAreaInfo area(int type, int addDist, String road) {
        ServiceAreaInfo a = new ServiceAreaInfo();
        a.setType(type);
        a.setAddDist(addDist);
        a.setRoadName(road);
        a.setNextStationDist(addDist);
        return a;
    }

    @Test
    public void serviceAreasAheadAreListedAndBadOnesFiltered() {
        HighwayServiceModel store = page.getStore(HighwayServiceModel.class);
        // The current position is 5000, so entries at or before it fall outside "ahead". The 5000
        // entry is dropped while the one at 6000 is kept.
        store.setCurAddDist(5000);
        ServiceAreaInfo charger = area(7, 9000, null);
        ServiceAreaInfo fullCharger = area(7, 9500, null);
        fullCharger.putExtra("charge_station_info", new ChargeStationInfo() {{
            setChargeNumInfo(new ChargeNumInfo(2, 4));
            setStationName("北仑充电站");
        }});
        ArrayList<ServiceAreaInfo> all = new ArrayList<>(Arrays.asList(area(1, 5000, "沈海高速"), area(1, 6000, "沈海高速"),
                area(2, 7000, "入口"), area(3, 7500, null), area(5, 8000, "甬台温"), area(6, 8500, null), charger, fullCharger));
        store.updateList(all);
        ArrayList<ServiceAreaInfo> kept = store.getAllServiceAreaList(true);
        // Besides the 5000 entry, the entries of types 2, 3 and 6 at 7000, 7500 and 8500 are
        // absent from the result. Types 1, 5 and both type 7 entries remain.
        assertEquals(Arrays.asList(6000, 8000, 9000, 9500), Arrays.asList(kept.stream().map(ServiceAreaInfo::getAddDist).toArray()));
        // A type-7 entry with no charge info is expected to get status 4. The one carrying
        // ChargeNumInfo(2, 4) is expected to get status 0.
        assertEquals(4, charger.getStatus());
        assertEquals(0, fullCharger.getStatus());

        // The only area is at 2500, before the current 5000, and the panel stays hidden until the
        // shared highway flag is set. The flag is cleared afterwards.
        store.updateServiceAreaList(new ArrayList<>(Arrays.asList(area(1, 2500, "x"))));
        assertFalse(store.canShowPanel());
        RouteGuideManager.getInstance().setHighWay(true);
        assertTrue(store.canShowPanel());
        RouteGuideManager.getInstance().setHighWay(false);
    }

    @Test
    public void voiceModeAndPacket() {
        VoiceModeStore voice = page.getStore(VoiceModeStore.class);
        // Voice mode starts as 0 before anything is set.
        assertEquals(Integer.valueOf(0), voice.getVoiceMode().getValue());
        voice.getVoiceMode().setValue(2);
        assertEquals(Integer.valueOf(2), voice.getVoiceMode().getValue());
        VoicePacketStore packet = page.getStore(VoicePacketStore.class);
        // The panel data and the voice-packet data are expected to be separate holders.
        assertNotSame(packet.getPanelData(), packet.getVoicePacketData());
    }

    @Test
    public void navigationVisibilityFollowsTheGuideStatus() {
        GuideStatusModel status = page.getStore(GuideStatusModel.class);
        NaviVisibilityViewModel vm = page.getViewModel(NaviVisibilityViewModel.class);
        LiveData<Boolean> visible = watch(vm.getLiveData());
        // A true guide status is expected to hide navigation and a false one to show it.
        status.setBoolValue(true);
        assertFalse(vm.isVisible());
        status.setBoolValue(false);
        assertEquals(Boolean.TRUE, visible.getValue());
    }

    @Test
    public void demoNavigationSpeedAndPause() {
        DemoSpeedViewModel vm = page.getViewModel(DemoSpeedViewModel.class);
        // The demo speed is expected to reach the shared route guider.
        vm.setDemoSpeed(80);
        assertEquals(80, BNRouteGuider.getInstance().getRouteDemoSpeed());
        vm.setRunning(true);
        // Pausing only happens while running is set. The clock is moved on one second before the
        // second toggle, which is expected to resume.
        vm.togglePause();
        assertTrue(BNRouteGuider.getInstance().isPaused());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        vm.togglePause();
        assertFalse(BNRouteGuider.getInstance().isPaused());
    }

    @Test
    public void multiRouteModeVisibleToTheBottomBar() {
        MultiRouteViewModel multi = page.getViewModel(MultiRouteViewModel.class);
        RouteBarViewModel route = page.getViewModel(RouteBarViewModel.class);
        LiveData<Boolean> visible = watch(route.getBottomBarLiveData());
        // Multi-route mode is expected to let the bottom bar show, without the BrowseMap state
        // used in the other bottom-bar test.
        multi.setMultiRouteMode(true);
        route.setBottomBarVisible(true);
        assertEquals(Boolean.TRUE, visible.getValue());
    }
}
