/*
 * Builds the integer holder behind RoadNameModel's road grade, created lazily on the first read or
 * update of that grade.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class RoadGradeInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.RoadGradeInit INSTANCE = new RoadGradeInit();
    
    RoadGradeInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> invoke() {
        // Starts at 100, so getRoadGrade reports 100 until updateRoadGrade stores another value.
        return new ObservableData<>(Integer.valueOf(100));
    }
}
