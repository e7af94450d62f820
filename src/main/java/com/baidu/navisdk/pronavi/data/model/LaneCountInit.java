/*
 * Builds the integer holder behind NavStatusModel.getLaneCount, created lazily on first access
 * through that model.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class LaneCountInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.LaneCountInit INSTANCE = new LaneCountInit();
    
    LaneCountInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> invoke() {
        // Starts at 0, so a model that never received a lane count reports 0 rather than no value.
        return new ObservableData<>(Integer.valueOf(0));
    }
}
