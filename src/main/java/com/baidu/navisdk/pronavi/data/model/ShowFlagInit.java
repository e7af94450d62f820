/*
 * Builds the boolean holder behind BlueToothTipModel.getTipShowing, created on first access
 * through that model's lazy delegate.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class ShowFlagInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.ShowFlagInit INSTANCE = new ShowFlagInit();
    
    ShowFlagInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> invoke() {
        // No starting value is passed, unlike VisibleInit, which starts the tip-visible holder at
        // false.
        return new ObservableData<>();
    }
}
