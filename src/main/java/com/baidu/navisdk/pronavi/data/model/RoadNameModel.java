/*
 * Store for the current road's display state: name, lane, visibility, road type and level, tunnel
 * state and grade. Each value sits in an ObservableData that a matching *Init singleton builds
 * lazily on first use. Private *Live getters fetch the holders; the public getters hand out the
 * same objects for observing, and the update methods write into them. Name and lane updates skip
 * unchanged values, while the other updates publish on every call, wrapping tunnel and road info
 * in fresh objects. Several updates log through the PRO_NAV module when it is enabled.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo;
import com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo;
import com.baidu.navisdk.util.common.NavLogModule;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RoadNameModel extends com.baidu.navisdk.pageframe.store.data.BaseStore {
    /**
     * Log tag for every PRO_NAV line this store writes.
     */
    @org.jetbrains.annotations.NotNull
    private static final java.lang.String TAG = "RGCurRoadNameM";
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy curRoadNameLazy = LazyKt.lazy(CurRoadNameInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy roadLaneLazy = LazyKt.lazy(RoadLaneInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy showRoadNameLazy = LazyKt.lazy(ShowRoadNameInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy roadNameInfoLazy = LazyKt.lazy(RoadNameInfoInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy tunnelStateLazy = LazyKt.lazy(TunnelStateInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy roadGradeLazy = LazyKt.lazy(RoadGradeInit.INSTANCE);

    public RoadNameModel() {
        super();
    }
    
    /**
     * Private accessors like this one resolve the lazy holder; the public getters below delegate
     * to them, so both paths reach one instance.
     */
    private final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.String> getCurRoadNameLive() {
        return (ObservableData) curRoadNameLazy.getValue();
    }
    
    private final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getRoadLaneLive() {
        return (ObservableData) roadLaneLazy.getValue();
    }
    
    private final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo> getTunnelStateLive() {
        return (ObservableData) tunnelStateLazy.getValue();
    }
    
    private final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo> getRoadNameInfoLive() {
        return (ObservableData) roadNameInfoLazy.getValue();
    }
    
    private final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getShowRoadNameLive() {
        return (ObservableData) showRoadNameLazy.getValue();
    }
    
    private final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getRoadGradeLive() {
        return (ObservableData) roadGradeLazy.getValue();
    }
    
    // Only publishes the name when it differs from the current one
    public final void updateCurRoadName(@org.jetbrains.annotations.NotNull
    java.lang.String curRoadName) {
        // Logging runs before the comparison, so repeated identical names are still logged even
        // though they are not republished.
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            logModule.log(TAG, "updateCurRoadName: " + curRoadName);
        }
        // Intrinsics.areEqual is a null-safe equals, so a null current value compares unequal to
        // any name, and the new name is taken.
        if (!Intrinsics.areEqual(getCurRoadNameLive().getValue(), curRoadName)) {
            getCurRoadNameLive().setValue(curRoadName);
        }
    }
    
    public final void updateRoadLane(int lane) {
        // The null check covers a holder that has never been set, since RoadLaneInit passes no
        // starting value; for example, with 2 stored, lane 2 is skipped and lane 3 is published.
        Integer value = getRoadLaneLive().getValue();
        if (value == null || value.intValue() != lane) {
            getRoadLaneLive().setValue(lane);
        }
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.String> getCurRoadName() {
        return getCurRoadNameLive();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo> getTunnelState() {
        return getTunnelStateLive();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo> getRoadNameInfo() {
        return getRoadNameInfoLive();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getRoadLane() {
        return getRoadLaneLive();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getShowRoadName() {
        return getShowRoadNameLive();
    }
    
    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.LiveData<java.lang.Integer> getRoadGrade() {
        // Exposed as LiveData rather than ObservableData, so callers see only LiveData's read API
        // for the grade and change it through updateRoadGrade.
        return getRoadGradeLive();
    }
    
    public final void updateRoadNameInfo(int roadType, int roadLevel) {
        // Stores a new RoadNameInfo on every call, even when type and level match the stored one.
        getRoadNameInfoLive().setValue(new RoadNameInfo(roadType, roadLevel));
    }
    
    public final void updateTunnelState(boolean isTunnel, int grade) {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            // Only isTunnel is logged; grade reaches observers inside the TunnelInfo but never
            // appears in the log.
            logModule.log(TAG, "updateCurRoadTunnel: " + isTunnel);
        }
        getTunnelStateLive().setValue(new TunnelInfo(isTunnel, grade));
    }
    
    public final void updateShowRoadName(boolean isVisible) {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            logModule.log(TAG, "updateIsShowRoadName: " + isVisible);
        }
        // Set with no duplicate check, unlike updateCurRoadName, so the same visibility written
        // twice is stored twice.
        getShowRoadNameLive().setValue(isVisible);
    }
    
    public final void updateRoadGrade(int grade) {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            logModule.log(TAG, "updateCurRoadGrade: " + grade);
        }
        // Replaces the starting grade of 100; no duplicate check is made.
        getRoadGradeLive().setValue(grade);
    }
    
}
