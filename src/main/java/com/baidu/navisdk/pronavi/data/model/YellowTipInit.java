/*
 * Builds the holder through which BlueToothTipModel exposes YellowTipData, created lazily on the
 * first getYellowTip call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class YellowTipInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.yellowtipdata.model.data.YellowTipData>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.yellowtipdata.model.data.YellowTipData>> {
    
    /**
     * Stateless singleton shared by every model; each invoke returns a new holder, so separate
     * models keep separate yellow-tip data.
     */
    public static final com.baidu.navisdk.pronavi.data.model.YellowTipInit INSTANCE = new YellowTipInit();
    
    YellowTipInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.yellowtipdata.model.data.YellowTipData> invoke() {
        // No starting YellowTipData is passed.
        return new ObservableData<>();
    }
}
