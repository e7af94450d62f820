/*
 * Builds the integer holder behind BlueToothTipModel.getTipType, created lazily on first access
 * through that model.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class TypeInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.TypeInit INSTANCE = new TypeInit();
    
    TypeInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> invoke() {
        // No starting value is passed, which getTipTypeValue handles by mapping a null type to 0.
        return new ObservableData<>();
    }
}
