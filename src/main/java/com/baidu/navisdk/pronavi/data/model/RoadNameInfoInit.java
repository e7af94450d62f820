/*
 * Builds the holder through which RoadNameModel publishes RoadNameInfo objects, created lazily on
 * the first getRoadNameInfo or updateRoadNameInfo call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class RoadNameInfoInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.RoadNameInfoInit INSTANCE = new RoadNameInfoInit();
    
    RoadNameInfoInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo> invoke() {
        // No starting value is passed, so the holder has no RoadNameInfo until updateRoadNameInfo
        // stores one built from a road type and level.
        return new ObservableData<>();
    }
}
