/*
 * A no-argument Kotlin function object whose invoke makes a new integer holder.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

/**
 * Builds NavStatusModel's speedLimit holder starting at 0, so a read before any update yields 0.
 */
final class SpeedLimitInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> {
    
    /**
     * It carries no fields, so one shared object serves every caller.
     */
    public static final com.baidu.navisdk.pronavi.data.model.SpeedLimitInit INSTANCE = new SpeedLimitInit();
    
    SpeedLimitInit() {
        // Arity 0 tells the Kotlin runtime that this function takes no arguments.
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> invoke() {
        // A new holder on each call, so models built with it never share one.
        return new ObservableData<>(Integer.valueOf(0));
    }
}
