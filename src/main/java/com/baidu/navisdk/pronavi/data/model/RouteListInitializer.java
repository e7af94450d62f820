/*
 * Lazy factory for NaviDataStore's route list holder, created without a starting list.
 * updateRouteList is what fills it, and it also sets the has-routes flag.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.RouteInfo;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RouteListInitializer extends Lambda<ObservableData<List<? extends RouteInfo>>> implements Function0<ObservableData<List<? extends RouteInfo>>> {
    public static final RouteListInitializer INSTANCE = new RouteListInitializer();

    RouteListInitializer() {
        super(0);
    }

    @Override
    public final ObservableData<List<? extends RouteInfo>> invoke() {
        // A new, empty holder on each call; the store keeps the single one its lazy field creates.
        return new ObservableData<>();
    }
}
