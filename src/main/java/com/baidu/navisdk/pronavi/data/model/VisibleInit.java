/*
 * Builds the holder behind BlueToothTipModel.getTipVisible; that model's lazy delegate calls
 * invoke once, on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class VisibleInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.VisibleInit INSTANCE = new VisibleInit();
    
    VisibleInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> invoke() {
        // Starts at false, the only BlueToothTipModel holder given a starting value.
        return new ObservableData<>(Boolean.FALSE);
    }
}
