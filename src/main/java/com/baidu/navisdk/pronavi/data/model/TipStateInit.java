/*
 * Builds the holder for BlueToothTipModel's TipState values, created on the first getTipState call
 * through the model's lazy delegate.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class TipStateInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.model.BlueToothTipModel.TipState>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.model.BlueToothTipModel.TipState>> {
    
    /**
     * Stateless singleton shared by every model instance; invoke still makes a new holder per
     * call, so models never share tip state.
     */
    public static final com.baidu.navisdk.pronavi.data.model.TipStateInit INSTANCE = new TipStateInit();
    
    TipStateInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.model.BlueToothTipModel.TipState> invoke() {
        // No starting TipState is passed, so none exists until a caller builds one and stores it.
        return new ObservableData<>();
    }
}
