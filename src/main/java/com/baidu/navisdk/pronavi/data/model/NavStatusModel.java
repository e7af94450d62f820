package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each holder here is given a starting value of 0 or false, unlike most holders in
 * BlueToothTipModel, so first reads need no missing-value handling.
 */
public final class NavStatusModel extends com.baidu.navisdk.pageframe.store.data.BaseStore {
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy laneCount$delegate = LazyKt.lazy(LaneCountInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy markerVisible$delegate = LazyKt.lazy(MarkerVisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy speedLimit$delegate = LazyKt.lazy(SpeedLimitInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy guideActive$delegate = LazyKt.lazy(GuideActiveInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy routeIndex$delegate = LazyKt.lazy(RouteIndexInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy turnVisible$delegate = LazyKt.lazy(TurnVisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy cameraVisible$delegate = LazyKt.lazy(CameraVisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy bannerVisible$delegate = LazyKt.lazy(BannerVisibleInit.INSTANCE);
    /**
     * A plain field, unlike the rest. Setting it notifies nothing, so readers must call
     * isKeepVisible to see changes.
     */
    private boolean keepVisible;

    static {
        // The Companion built here is not kept and has no members, so nothing static is held.
        new Companion(null);
    }
    
    public NavStatusModel() {
        super();
    }
    
    public final boolean isKeepVisible() {
        return keepVisible;
    }
    
    public final void setKeepVisible(boolean keepVisible) {
        this.keepVisible = keepVisible;
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getLaneCount() {
        return (ObservableData) laneCount$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getMarkerVisible() {
        return (ObservableData) markerVisible$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getTurnVisible() {
        return (ObservableData) turnVisible$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getBannerVisible() {
        return (ObservableData) bannerVisible$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getGuideActive() {
        return (ObservableData) guideActive$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getCameraVisible() {
        return (ObservableData) cameraVisible$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getSpeedLimit() {
        // Starts at 0 from SpeedLimitInit. A 0 here can mean either the starting value or an explicitly
        // set 0.
        return (ObservableData) speedLimit$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getRouteIndex() {
        return (ObservableData) routeIndex$delegate.getValue();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
