/*
 * Builds the holder behind NavStatusModel.getMarkerVisible; the model's lazy delegate calls invoke
 * only on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class MarkerVisibleInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> {
    
    /**
     * Stateless singleton shared by all models; each model still gets its own holder because
     * invoke creates a new one on every call.
     */
    public static final com.baidu.navisdk.pronavi.data.model.MarkerVisibleInit INSTANCE = new MarkerVisibleInit();
    
    MarkerVisibleInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> invoke() {
        return new ObservableData<>(Boolean.FALSE);
    }
}
