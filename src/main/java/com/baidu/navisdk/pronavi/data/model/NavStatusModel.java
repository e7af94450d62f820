/*
 * Store of observable navigation-screen state: lane count, speed limit, route index and several
 * visibility flags. Each value sits in an ObservableData that a matching *Init singleton creates
 * lazily the first time its getter is called. Every getter returns the same holder for the life of
 * the model, so writers call setValue on it and observers subscribe to it directly. The
 * keepVisible flag sits apart as a plain field whose setter notifies no observers.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.LazyKt;

public final class NavStatusModel extends com.baidu.navisdk.pageframe.store.data.BaseStore {
    /**
     * Each Lazy below runs its *Init once, on the first getter call, and caches the holder;
     * starting values are 0 for lane count and route index and false for every visibility and
     * guide flag.
     */
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy laneCountLazy = LazyKt.lazy(LaneCountInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy markerVisibleLazy = LazyKt.lazy(MarkerVisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy speedLimitLazy = LazyKt.lazy(SpeedLimitInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy guideActiveLazy = LazyKt.lazy(GuideActiveInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy routeIndexLazy = LazyKt.lazy(RouteIndexInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy turnVisibleLazy = LazyKt.lazy(TurnVisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy cameraVisibleLazy = LazyKt.lazy(CameraVisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy bannerVisibleLazy = LazyKt.lazy(BannerVisibleInit.INSTANCE);
    /**
     * A plain field that defaults to false; unlike the holders, reading it needs no lazy creation
     * and writing it reaches no observers.
     */
    private boolean keepVisible;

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
        // Starts at 0 from LaneCountInit.
        return (ObservableData) laneCountLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getMarkerVisible() {
        return (ObservableData) markerVisibleLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getTurnVisible() {
        return (ObservableData) turnVisibleLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getBannerVisible() {
        return (ObservableData) bannerVisibleLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getGuideActive() {
        return (ObservableData) guideActiveLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getCameraVisible() {
        return (ObservableData) cameraVisibleLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getSpeedLimit() {
        // Starts at 0 from SpeedLimitInit. A 0 here can mean either the starting value or an explicitly
        // set 0.
        return (ObservableData) speedLimitLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getRouteIndex() {
        // Starts at 0 from RouteIndexInit, so an unset index and index 0 look the same.
        return (ObservableData) routeIndexLazy.getValue();
    }
    
}
