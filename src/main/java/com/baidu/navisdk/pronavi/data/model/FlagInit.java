/*
 * Builds the boolean holder behind FlagModel.getFlag, created on the first getFlag call through
 * that model's lazy delegate.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class FlagInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.FlagInit INSTANCE = new FlagInit();
    
    FlagInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> invoke() {
        // No starting value is passed, unlike BannerVisibleInit and similar holders that begin at
        // false.
        return new ObservableData<>();
    }
}
