/*
 * Builds the holder behind NavStatusModel.getGuideActive; the model's lazy delegate calls invoke
 * once, on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class GuideActiveInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.GuideActiveInit INSTANCE = new GuideActiveInit();
    
    GuideActiveInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> invoke() {
        // Starts at false, so the guide-active flag reads false until something sets it.
        return new ObservableData<>(Boolean.FALSE);
    }
}
