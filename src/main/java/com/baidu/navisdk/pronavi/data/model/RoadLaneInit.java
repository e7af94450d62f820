/*
 * Builds the integer holder behind RoadNameModel's road lane, created lazily on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class RoadLaneInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.RoadLaneInit INSTANCE = new RoadLaneInit();
    
    RoadLaneInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> invoke() {
        // No starting value is passed; updateRoadLane copes by treating a null current value as
        // different from any lane.
        return new ObservableData<>();
    }
}
