/*
 * Builds the holder for RoadNameModel's tunnel state, created lazily on the first getTunnelState
 * or updateTunnelState call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class TunnelStateInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.TunnelStateInit INSTANCE = new TunnelStateInit();
    
    TunnelStateInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo> invoke() {
        // No starting value is passed; each updateTunnelState call then stores a fresh TunnelInfo
        // pairing the tunnel flag with its grade.
        return new ObservableData<>();
    }
}
