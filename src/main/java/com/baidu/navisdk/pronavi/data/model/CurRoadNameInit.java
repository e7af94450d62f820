/*
 * Builds the string holder through which RoadNameModel publishes current road names, created
 * lazily on the first name read or update.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

final class CurRoadNameInit extends kotlin.jvm.internal.Lambda<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.String>> implements kotlin.jvm.functions.Function0<com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.String>> {
    
    public static final com.baidu.navisdk.pronavi.data.model.CurRoadNameInit INSTANCE = new CurRoadNameInit();
    
    CurRoadNameInit() {
        super(0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.String> invoke() {
        // Built with no argument, so no starting name is passed in, unlike the false or 0 defaults
        // of several other holders.
        return new ObservableData<>();
    }
}
