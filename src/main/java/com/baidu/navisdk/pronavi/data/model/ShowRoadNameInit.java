/*
 * Builds the boolean holder behind RoadNameModel's road-name visibility, created lazily on the
 * first getShowRoadName or updateShowRoadName call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class ShowRoadNameInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.ShowRoadNameInit INSTANCE = new ShowRoadNameInit();
    
    ShowRoadNameInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> invoke() {
        // No starting value is passed, so the holder has no visibility set until
        // updateShowRoadName writes one.
        return new ObservableData<>();
    }
}
